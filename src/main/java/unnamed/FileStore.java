/*
 * Wraps the MIDP FileConnection API: a static helper lists the filesystem roots or one directory's
 * entries, and each instance manages a single file connection. Call open first, because
 * openForWrite and openForRead use the connection it sets, and then call close. Until open has
 * run, getSize returns -1 and getName returns null. Failures while listing become a
 * CodedException, while the instance methods pass IOException on.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import calrarel.CalraRel;

public final class FileStore extends BaseResource
{
	private FileConnection connection;

	static
	{
		CalraRel.classLoaded("gb");
	}

	public static String[] listDirectory(String path, boolean folderOnly) throws CodedException
	{
		String[] result = null;
		try
		{
			FileConnection directory = null;
			Vector entries = new Vector();
			Enumeration listing = null;

			// The path "/" is treated as the top level: its entries are the registered filesystem
			// roots, with no "../" entry and no folder filtering.
			if (path.equals("/"))
			{
				String root = null;
				Enumeration roots = FileSystemRegistry.listRoots();
				for (; roots.hasMoreElements();)
				{
					root = (String) roots.nextElement();
					entries.addElement(root);
				}

				result = new String[entries.size()];
				entries.copyInto(result);
			}
			else
			{
				directory = (FileConnection) Connector.open("file://localhost" + path);
				try
				{
					listing = directory.list();
				}
				finally
				{
					directory.close();
				}

				// The parent entry always comes first and is kept even when folderOnly is set.
				entries.addElement("../");
				while (listing.hasMoreElements())
				{
					String entry = (String) listing.nextElement();
					if (folderOnly & !entry.endsWith("/"))
						continue;
					entries.addElement(entry);
				}

				result = new String[entries.size()];
				entries.copyInto(result);
			}
		}
		catch (Exception e)
		{
			// Any exception raised while opening or listing is reported as CodedException 191
			// after its stack trace is printed.
			e.printStackTrace();
			throw new CodedException(191, 0, true);
		}
		return result;
	}

	public final void open(String name) throws IOException
	{
		connection = (FileConnection) Connector.open("file://" + name);
	}

	public final OutputStream openForWrite() throws IOException
	{
		// An existing file is deleted and created again, so writing always starts from an empty
		// file.
		if (!connection.exists())
		{
			connection.create();
		}
		else if (connection.exists())
		{
			connection.delete();
			connection.create();
		}
		return connection.openOutputStream();
	}

	public final InputStream openForRead() throws IOException
	{
		return connection.openInputStream();
	}

	public final void close()
	{
		try
		{
			// Errors while closing are only printed and never thrown to the caller.
			if (connection != null)
				connection.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Returns the file size, or -1 if no file is open. */
	public final long getSize() throws IOException
	{
		return connection != null ? connection.fileSize() : -1;
	}

	public final String getName()
	{
		return connection != null ? connection.getName() : null;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("gb");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
