/*
 * A named string value with an int priority and extensible property data; PRIORITY_LOW is 0 and
 * PRIORITY_HIGH is 1.
 */
package app.rss.model;

public interface RssNameValue extends RssExtensibleData {
	public static final int PRIORITY_LOW = 0;
	public static final int PRIORITY_HIGH = 1;
	public String getName();
	public String getValue();
	public void setName(String name);
	public void setValue(String value);
	public int getPriority();
	public void setPriority(int priority);
}
