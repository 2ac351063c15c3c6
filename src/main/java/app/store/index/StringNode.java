/*
 * Pairs text fixed by the constructor with a replaceable value of any type that starts null.
 */
package app.store.index;

import app.rss.model.RssValueHolder;

class StringNode
  extends BaseNode
  implements RssValueHolder
{
  private final String text;
  private Object value;

  StringNode(String text)
  {
    super(null);
    this.text = text;
  }

  @Override
  public String getText()
  {
    return text;
  }

  @Override
  public void setValue(Object value)
  {
    this.value = value;
  }

  @Override
  public Object getValue()
  {
    return value;
  }
}
