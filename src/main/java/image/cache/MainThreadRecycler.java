/*
 * Recycles resources directly, or hands them to a main-thread handler when the resource came from
 * an alternate cache key or a recycle is already underway. This way a recycle that triggers
 * another release is queued instead of nested.
 */
package image.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

public class MainThreadRecycler
{

    public final Handler handler;

	public boolean recycling;

	public MainThreadRecycler()
	{
		handler = new Handler(Looper.getMainLooper(), new MessageCallback());
	}

	public synchronized void release(Resource<?> resource, boolean isLoadedFromAlternateCacheKey)
	{
	    if ((isLoadedFromAlternateCacheKey) || (recycling))
	    {
	      handler.obtainMessage(1, resource).sendToTarget();
	      return;
	    }
	    recycling = true;
	    resource.recycle();
	    recycling = false;
	  }

	 public static final class MessageCallback implements Handler.Callback
	 {

		  @Override
		  public boolean handleMessage(Message message)
		  {
		    // Message code 1 marks a deferred recycle; any other code is left unhandled.
		    if (message.what != 1) {
		      return false;
		    }
		    ((Resource)message.obj).recycle();
		    return true;
		  }
	 }
}
