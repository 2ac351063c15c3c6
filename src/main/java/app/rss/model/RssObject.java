/*
 * Common root of the model types; it adds nothing to IAdaptable, so every model object can be
 * adapted through getAdapter.
 */
package app.rss.model;

import org.eclipse.core.runtime.IAdaptable;

public interface RssObject extends IAdaptable {
}
