package b873844ec5e978e29ca73f8591e76e53cedb4456c;

/**
 * An event with a cancel flag, false until setCanceled changes it.
 */
public class CancelableEvent extends Event
{
	private boolean canceled;
	
	public void setCanceled(boolean b)
	{
		this.canceled = b;
	}
	
	public boolean isCanceled()
	{
		return this.canceled;
	}
}
