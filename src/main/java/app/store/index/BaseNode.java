/*
 * Gives every node in this package a property map and a Long timestamp, plus adapter lookup by
 * type. getProperty and getRawProperty read the same map without conversion, and getProperties
 * hands out the live map, so callers' changes show directly.
 */
package app.store.index;

import app.rss.model.RssExtensibleData;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

abstract class BaseNode
  implements RssExtensibleData
{
  private final Map properties = new HashMap();
  private Long timestamp;

  BaseNode(Long timestamp)
  {
    this.timestamp = timestamp;
  }

  @Override
  public void putProperty(String propertyName, Serializable value)
  {
    properties.put(propertyName, value);
  }

  @Override
  public Object getProperty(String property)
  {
    return properties.get(property);
  }

  @Override
  public Object getRawProperty(String rawPropertyName)
  {
    return properties.get(rawPropertyName);
  }

  @Override
  public Map getProperties()
  {
    return properties;
  }

  @Override
  public Long getTimestamp()
  {
    return timestamp;
  }

  @Override
  public void setTimestamp(Long timestamp)
  {
    this.timestamp = timestamp;
  }

  @Override
  public <T> T getAdapter(Class<T> adapter)
  {
    // Example: getAdapter(RssChannel.class) returns a DatedNode itself, but null on a BareNode.
    return adapter.isInstance(this) ? adapter.cast(this) : null;
  }
}
