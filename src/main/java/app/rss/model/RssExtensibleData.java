/*
 * Adapts model objects with a map of named properties that hold Serializable values, plus a Long
 * timestamp; NO_VALUE is declared as -1.
 */
package app.rss.model;

import java.io.Serializable;
import java.util.Map;

public interface RssExtensibleData extends RssObject {
	public static final int NO_VALUE = -1;
	public void putProperty(String propertyName, Serializable value);
	public Object getProperty(String property);
	public Object getRawProperty(String rawPropertyName);
	public Map getProperties();
	public Long getTimestamp();
	public void setTimestamp(Long timestamp);
}
