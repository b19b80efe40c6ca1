package net.lanranor.database.model.ralf;

/**
 * One entry of an event's content as the backend sends it: its id, type, text, dates and state.
 */
public class RawEntry
{
	private long mId;
	private String mType;
	private String mInfo;
	private long mPubDate;
	private long mPinDate;
	private int mActive;

	public long getId() { return mId; }

	public void setId(long id) { mId = id; }

	public String getType() { return mType; }

	public void setType(String type) { mType = type; }

	public String getInfo() { return mInfo; }

	public void setInfo(String info) { mInfo = info; }

	public long getPubDate() { return mPubDate; }

	public void setPubDate(long pubDate) { mPubDate = pubDate; }

	public long getPinDate() { return mPinDate; }

	public void setPinDate(long pinDate) { mPinDate = pinDate; }

	public int getActive() { return mActive; }

	public void setActive(int active) { mActive = active; }
}
