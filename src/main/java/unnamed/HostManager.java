/*
 * Keeps an ordered list of socket addresses, stored in a record cache, and connects to the first
 * one that opens. A stored list is merged in front of the constructor's defaults. setHostList and
 * setAddress move entries to the front. run tries each host in turn, moves failures to the back
 * and saves the resulting order. The connection, reader, writer, lock and thread fields come from
 * the superclass.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class HostManager extends ConnectionThread
{
    private Vector hosts = new Vector();
    private final RecordCache hostStore = new RecordCache("CONN1", (byte) 18);

    static
    {
        CalraRel.classLoaded("am");
    }

    public final String toString()
    {
        return "CLASS{97}";
    }

    /**
     * Rejects a null or empty array, and any null entry, with IllegalArgumentException, then loads
     * the stored order.
     */
    public HostManager(String[] defaults)
    {
        super();
        if (defaults == null)
        {
            throw new IllegalArgumentException("prm==null");
        }

        if (defaults.length <= 0)
        {
            throw new IllegalArgumentException("prm.length<1");
        }

        for (int i = 0; i < defaults.length; ++i)
        {
            if (defaults[i] == null)
            {
                throw new IllegalArgumentException("prm[i]==null");
            }

            hosts.addElement(defaults[i]);
        }

        loadHosts();
    }

    public final void setHostList(ElementList list)
    {
        if (list == null)
        {
            throw new IllegalArgumentException("gr==null");
        }

        // Walking backwards and inserting at index 0 puts the list's entries at the front in their
        // own order with no duplicates. For example, hosts [X,Y] and list [Y,Z] give [Y,Z,X]. This
        // order is saved only by a later run.
        for (int i = list.size() - 1; i >= 0; --i)
        {
            String host;
            try
            {
                host = list.getStringValueAt(i);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("gr[i]==Exception");
            }

            if (host == null)
            {
                throw new IllegalArgumentException("gr[i]==null");
            }

            if (hosts.contains(host))
            {
                hosts.removeElement(host);
            }

            hosts.insertElementAt(host, 0);
        }
    }

    private void loadHosts()
    {
        if (!hostStore.containsKey("GG"))
        {
            return;
        }

        // Stored hosts go ahead of the constructor's defaults, and the merged list is written back
        // at once.
        ElementList list = (ElementList) hostStore.load("GG");
        for (int i = list.size() - 1; i >= 0; --i)
        {
            String host = list.getStringValueAt(i);
            if (hosts.contains(host))
            {
                hosts.removeElement(host);
            }

            hosts.insertElementAt(host, 0);
        }

        saveHosts();
    }

    private void saveHosts()
    {
        ElementList list = new ElementList();
        for (int i = 0; i < hosts.size(); ++i)
        {
            list.add(new TextValue((String) hosts.elementAt(i)));
        }

        hostStore.store("GG", list);
    }

    public final void setAddress(String address)
    {
        CalraRel.out.println("xsHost=" + address);
        // If the address is already first, nothing changes and the open connection is kept.
        // Otherwise the address moves to the front and the connection is closed.
        if (hosts.contains(address))
        {
            if (hosts.firstElement().equals(address))
            {
                return;
            }

            hosts.removeElement(address);
        }

        hosts.insertElementAt(address, 0);
        close();
    }

    public final void run()
    {
        try
        {
            close();
            try
            {
                Thread.sleep(20L);
            }
            catch (InterruptedException e)
            {
            }

            synchronized (lock)
            {
                // Each pass opens the current first host and the loop stops on success. For
                // example, hosts [A,B,C] with A failing and B opening end as [B,C,A].
                for (int i = 0; i < hosts.size(); ++i)
                {
                    try
                    {
                        connection = (SocketConnection) Connector.open((String) hosts.firstElement(), Connector.READ_WRITE);
                        reader = new DataInput(connection.openInputStream(), (byte) -1);
                        writer = new ObjectWriter(connection.openOutputStream(), (byte) -1);
                        failed = false;
                        break;
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        // If every host fails, failed stays true and the list has rotated back to
                        // its original order.
                        failed = true;
                        close();

                        // move the failed host to the end of the list
                        Object failedHost = hosts.firstElement();
                        hosts.removeElementAt(0);
                        hosts.addElement(failedHost);
                    }
                }

                saveHosts();
            }
        }
        finally
        {
            // Cleared on every exit path, including an unchecked exception.
            thread = null;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("am");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
