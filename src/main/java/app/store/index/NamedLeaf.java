/*
 * Holds a name-value pair whose priority starts at the inherited PRIORITY_LOW; the constructor
 * sets value and id, the id becoming BaseNode's timestamp, while the name stays null until
 * setName.
 */
package app.store.index;

import app.rss.model.RssNameValue;

class NamedLeaf
  extends BaseNode
  implements RssNameValue
{
  private String name;
  private String value;
  private int priority = PRIORITY_LOW;

  NamedLeaf(Long id, String value)
  {
    super(id);
    this.value = value;
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public String getValue()
  {
    return value;
  }

  @Override
  public void setName(String name)
  {
    this.name = name;
  }

  @Override
  public void setValue(String value)
  {
    this.value = value;
  }

  @Override
  public int getPriority()
  {
    return priority;
  }

  @Override
  public void setPriority(int priority)
  {
    this.priority = priority;
  }
}
