/*
 * Stores a channel's author, category, generator and language as strings plus an int sort order
 * starting at the inherited SORT_NONE. Setters overwrite without checks; getters return null
 * strings until set and SORT_NONE until setSortOrder runs.
 */
package app.store.index;

import app.rss.model.RssChannelInfo;

class QueryBuilder
  extends BaseNode
  implements RssChannelInfo
{
  private String author;
  private int sortOrder = SORT_NONE;
  private String category;
  private String generator;
  private String language;

  QueryBuilder()
  {
    super(null);
  }

  @Override
  public void setAuthor(String name)
  {
    this.author = name;
  }

  @Override
  public void setSortOrder(int order)
  {
    this.sortOrder = order;
  }

  @Override
  public void setCategory(String category)
  {
    this.category = category;
  }

  @Override
  public void setGenerator(String name)
  {
    this.generator = name;
  }

  @Override
  public void setLanguage(String language)
  {
    this.language = language;
  }

  @Override
  public String getAuthor()
  {
    return author;
  }

  @Override
  public String getCategory()
  {
    return category;
  }

  @Override
  public int getSortOrder()
  {
    return sortOrder;
  }

  @Override
  public String getGenerator()
  {
    return generator;
  }

  @Override
  public String getLanguage()
  {
    return language;
  }
}
