/*
 * Stores an image's caption, image URL and link URL exactly as set, each null until its setter
 * runs; the id passed in becomes the BaseNode timestamp.
 */
package app.store.index;

import app.rss.model.RssImage;
import java.net.URI;

class IdNode
  extends BaseNode
  implements RssImage
{
  private String caption;
  private URI imageUrl;
  private URI linkUrl;

  IdNode(Long id)
  {
    super(id);
  }

  @Override
  public void setCaption(String caption)
  {
    this.caption = caption;
  }

  @Override
  public void setImageUrl(URI url)
  {
    this.imageUrl = url;
  }

  @Override
  public void setLinkUrl(URI linkUrl)
  {
    this.linkUrl = linkUrl;
  }

  @Override
  public String getCaption()
  {
    return caption;
  }

  @Override
  public URI getImageUrl()
  {
    return imageUrl;
  }

  @Override
  public URI getLinkUrl()
  {
    return linkUrl;
  }
}
