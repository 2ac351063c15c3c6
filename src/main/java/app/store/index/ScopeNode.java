/*
 * Stores a text input's name and link as given, both null until set; built without an id, so its
 * timestamp starts null.
 */
package app.store.index;

import app.rss.model.RssTextInput;
import java.net.URI;

class ScopeNode
  extends BaseNode
  implements RssTextInput
{
  private String inputName;
  private URI inputLink;

  ScopeNode()
  {
    super(null);
  }

  @Override
  public void setInputName(String name)
  {
    this.inputName = name;
  }

  @Override
  public void setInputLink(URI link)
  {
    this.inputLink = link;
  }

  @Override
  public String getInputName()
  {
    return inputName;
  }

  @Override
  public URI getInputLink()
  {
    return inputLink;
  }
}
