package image.cache;

import java.util.Objects;

public class CacheCleaner implements Runnable
{
	@Override
	public void run()
	{
		// Fails at once on a null table rather than inside the loop.
		Objects.requireNonNull(table);
		// Drains the reference queue until interrupted; the interrupt is flagged again and the
		// thread ends.
		while (true)
		{
	    try
	    {
	      do
	      {
	        // remove() may block. The cast expects every queued entry to be a ResourceReference.
	        table.cleanupActiveReference(((com.bumptech.glide.load.engine.ActiveResourceTable.ResourceReference)table.resourceReferenceQueue.remove()));
	      }
	      while (true);
	    }
	    catch (InterruptedException e)
	    {
	      Thread.currentThread().interrupt();
	      return;
	    }
		}
	}

	public CacheCleaner(com.bumptech.glide.load.engine.ActiveResourceTable table)
	{
	 this.table=table;
	}
	public final com.bumptech.glide.load.engine.ActiveResourceTable table;
}
