/*
 * A marker interface with no methods; DatedNode stores one as its cloud.
 */
package app.rss.model;

public interface ItemState {
}
