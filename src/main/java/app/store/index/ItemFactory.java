/*
 * Builds the index's node objects for the feed model factory and wires each new node into its
 * parent before returning it. Most methods create one concrete node and attach it to the parent,
 * either through the parent's visit method or through a typed setter such as setImage, setLinkInfo
 * or setTextInput, so the parent must be non-null for those that call it directly. Image and
 * summary creation take a loosely typed parent and attach by its runtime type, first to options
 * and then to a channel. Exceptions raised while attaching are rethrown unchanged, because
 * unwrap_EX returns its argument.
 */
package app.store.index;

import app.rss.model.Options;
import app.rss.model.RssChannel;
import app.rss.model.RssChannelInfo;
import app.rss.model.RssEnclosure;
import app.rss.model.RssExtensibleData;
import app.rss.model.RssFeedItem;
import app.rss.model.RssFeedSettings;
import app.rss.model.RssFeedSource;
import app.rss.model.RssImage;
import app.rss.model.RssItem;
import app.rss.model.RssItemBase;
import app.rss.model.RssModelFactory;
import app.rss.model.RssNameValue;
import app.rss.model.RssObject;
import app.rss.model.RssSkipInfo;
import app.rss.model.RssSubscription;
import app.rss.model.RssTextInput;
import app.rss.model.RssValueHolder;
import java.net.URI;
import java.util.Date;

public class ItemFactory
  implements RssModelFactory
{
  @Override
  public Options newOptions(Long id, URI owner)
  {
    return new UriNode(id, owner);
  }

  @Override
  public RssChannel newChannel(Long id, Options parent, Date fetchedAt)
  {
    // The channel gets its parent in the constructor and is also registered through parent.visit,
    // so a null parent throws NullPointerException after the node has been built.
    final DatedNode result = new DatedNode(id, parent, fetchedAt);
    parent.visit(result);
    return result;
  }

  @Override
  public RssImage newFeedImage(Long id, final RssObject parent)
  {
    final IdNode node = new IdNode(id);
    // The listener snapshot is taken once, up front. A null snapshot stops an options parent from
    // also being checked as a channel.
    final Handle[] listeners = ListenerRegistry.snapshot();
    RuntimeException handle;
    RuntimeException ex;
    try
    {
      // A null parent fails both instanceof tests, so the node is returned unattached instead of
      // throwing.
      if ((parent instanceof Options))
      {
        ((Options)parent).visit(node);
        // without a listener snapshot the node is only attached to the options
        if (null == listeners) return node;
      }

      try
      {
        // A parent that is neither options nor a channel gets nothing attached, but the node is
        // still returned.
        if (!(parent instanceof RssChannel)) return node;

        ((RssChannel)parent).setImage(node);
        return node;
      }
      catch (RuntimeException in1) {
        handle = in1;
        // This rethrow also passes through the outer catch and is thrown again as the same object,
        // so callers see the original exception.
        throw unwrap_EX(handle);
      }
    } catch (RuntimeException in2) {
      ex = in2;
    }throw unwrap_EX(ex);
  }

  @Override
  public RssEnclosure newRemoteHost(String userId, URI instanceUrl, String status)
  {
    return null;
  }

  @Override
  public RssFeedItem newLinkInfo(Long id, RssChannel parent)
  {
    final LinkNode result = new LinkNode(id, parent);
    parent.setLinkInfo(result);
    return result;
  }

  @Override
  public RssChannelInfo newContent(Options parent)
  {
    QueryBuilder content = new QueryBuilder();
    parent.visit(content);
    return content;
  }

  @Override
  public RssValueHolder newValueHolder(String content)
  {
    return new StringNode(content);
  }

  @Override
  public RssFeedSettings newSettings(Options parent)
  {
    OpenNode result = new OpenNode();
    parent.visit(result);
    return result;
  }

  @Override
  public RssSubscription newSubscription(RssChannel parent, String content, Boolean permaLink)
  {
    FlaggedNode result = new FlaggedNode(content, permaLink);
    parent.setSubscription(result);
    return result;
  }

  @Override
  public RssTextInput newTextInput(RssChannel parent)
  {
    ScopeNode node = new ScopeNode();
    parent.setTextInput(node);
    return node;
  }

  @Override
  public RssSkipInfo newCategoryInfo(Options parent)
  {
    CursorNode node = new CursorNode();
    parent.visit(node);
    return node;
  }

  @Override
  public RssFeedSource newSummary(Long id, final RssExtensibleData parent)
  {
    // The attach order is the same as in newFeedImage, but here the snapshot is taken before the
    // node is built, and a channel parent receives the node through addSummaryInfo.
    final Handle[] listeners = ListenerRegistry.snapshot();
    final BareNode node = new BareNode(id);
    RuntimeException handle;
    RuntimeException ex;
    try
    {
      if ((parent instanceof Options))
      {
        ((Options)parent).visit(node);
        // without a listener snapshot the node is only attached to the options
        if (null == listeners) return node;

      }

      try
      {
        if (!(parent instanceof RssChannel)) return node;

        ((RssChannel)parent).addSummaryInfo(node);
        return node;
      }
      catch (RuntimeException in1) {
        handle = in1;
        throw unwrap_EX(handle);
      }
    } catch (RuntimeException in2) {
      ex = in2;
    }throw unwrap_EX(ex);
  }

  @Override
  public RssItem newItem(Long id, RssItem parent, String name)
  {
    // Passes null for both source and merge, so mergeItem receives nulls for those arguments.
    return newItemWithParent(id, parent, name, null, null);
  }

  @Override
  public RssItem newItemWithParent(Long id, RssItem parent, String name, RssItemBase source, Boolean merge)
  {
    final NamedNode node = new NamedNode(id, parent, name);
    try
    {
      // A null parent yields a root node: nothing is merged and the node is returned as built.
      if (parent != null)
      {
        parent.mergeItem(node, source, merge);
      }
      return node;
    } catch (RuntimeException in1) {
      throw unwrap_EX(in1);
    }
  }

  @Override
  public RssNameValue newNameValue(Long id, String name)
  {
    return new NamedLeaf(id, name);
  }

  /**
   * Returns its argument unchanged, so throw unwrap_EX(e) propagates the original exception with
   * its stack trace.
   */
  private static RuntimeException unwrap_EX(RuntimeException ex)
  {
    return ex;
  }
}
