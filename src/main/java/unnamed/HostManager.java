package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

/**
 * Keeps a list of host addresses with the preferred one first and connects to the first one that
 * opens; the order is saved in a record store.
 */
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
     * Every entry must be non-null, because the hosts are later cast to String and passed straight
     * to Connector.open.
     */
    public HostManager(String[] prm)
    {
        super();
        if (prm == null)
        {
            throw new IllegalArgumentException("prm==null");
        }

        if (prm.length <= 0)
        {
            throw new IllegalArgumentException("prm.length<1");
        }

        for (int i = 0; i < prm.length; ++i)
        {
            if (prm[i] == null)
            {
                throw new IllegalArgumentException("prm[i]==null");
            }

            hosts.addElement(prm[i]);
        }

        loadHosts();
    }

    public final void setHostList(ElementList gr)
    {
        if (gr == null)
        {
            throw new IllegalArgumentException("gr==null");
        }

        // Walking backwards with insert-at-0 puts the hosts ahead of the old ones in their given
        // order. For example, [a,b] on top of [c,a] gives [a,b,c] with no duplicate.
        for (int i = gr.size() - 1; i >= 0; --i)
        {
            String xs;
            try
            {
                xs = gr.getStringValueAt(i);
            }
            catch (Exception g)
            {
                throw new IllegalArgumentException("gr[i]==Exception");
            }

            if (xs == null)
            {
                throw new IllegalArgumentException("gr[i]==null");
            }

            if (hosts.contains(xs))
            {
                hosts.removeElement(xs);
            }

            hosts.insertElementAt(xs, 0);
        }
    }

    /**
     * Stored hosts go in front of the ones passed to the constructor and remove duplicates, then
     * the merged list is saved.
     */
    private void loadHosts()
    {
        if (!hostStore.containsKey("GG"))
        {
            return;
        }

        ElementList gr = (ElementList) hostStore.load("GG");
        for (int i = gr.size() - 1; i >= 0; --i)
        {
            String s = gr.getStringValueAt(i);
            if (hosts.contains(s))
            {
                hosts.removeElement(s);
            }

            hosts.insertElementAt(s, 0);
        }

        saveHosts();
    }

    private void saveHosts()
    {
        ElementList gr = new ElementList();
        for (int i = 0; i < hosts.size(); ++i)
        {
            gr.add(new TextValue((String) hosts.elementAt(i)));
        }

        hostStore.store("GG", gr);
    }

    /**
     * A new or moved first host closes the current connection so that the next run uses it. If it
     * is already first, nothing changes.
     */
    public final void setAddress(String prm)
    {
        CalraRel.out.println("xsHost=" + prm);
        if (hosts.contains(prm))
        {
            if (hosts.firstElement().equals(prm))
            {
                return;
            }

            hosts.removeElement(prm);
        }

        hosts.insertElementAt(prm, 0);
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
            catch (InterruptedException i)
            {
            }

            synchronized (lock)
            {
                // One pass tries each host at most once. A failure rotates the host to the end, so
                // a success leaves the working host first, and saveHosts keeps that order.
                for (int z = 0; z < hosts.size(); ++z)
                {
                    try
                    {
                        connection = (SocketConnection) Connector.open((String) hosts.firstElement(), 3);
                        reader = new DataInput(connection.openInputStream(), (byte) -1);
                        writer = new ObjectWriter(connection.openOutputStream(), (byte) -1);
                        failed = false;
                        break;
                    }
                    catch (IOException g2)
                    {
                        g2.printStackTrace();
                        failed = true;
                        close();

                        // move the failed host to the end of the list
                        Object o = hosts.firstElement();
                        hosts.removeElementAt(0);
                        hosts.addElement(o);
                    }
                }

                saveHosts();
            }
        }
        finally
        {
            // Clearing the thread here, even on an exception, lets a new connection attempt start.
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
