package image.cache;

import java.util.Objects;

public class CacheCleaner implements Runnable
{
	@Override
	public void run()
	{
		com.bumptech.glide.load.engine.a_2 engine = this.engine;
		// Fails at once on a null engine rather than inside the loop.
		Objects.requireNonNull(engine);
		// Drains the reference queue until interrupted; the interrupt is flagged again and the
		// thread ends.
		while (true)
		{
	    try
	    {
	      do
	      {
	        // remove() may block. The cast expects every queued entry to be a b_2.
	        engine.b(((com.bumptech.glide.load.engine.a_2.b_2)engine.c.remove()));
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

	public CacheCleaner(com.bumptech.glide.load.engine.a_2 engine)
	{
	 this.engine=engine;
	}
	public final com.bumptech.glide.load.engine.a_2 engine;
}
