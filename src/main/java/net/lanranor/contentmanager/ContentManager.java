package net.lanranor.contentmanager;

/**
 * Refreshes an event's content of one mode from the event backend.
 */
public class ContentManager
{
	private final String mEventSlug;

	public ContentManager(String eventSlug)
	{
		mEventSlug = eventSlug;
	}

	public void updateEntity(String mode)
	{
		RequestsManager.storeEntries(mEventSlug + "/" + mode, mode, mEventSlug);
	}
}
