/*
 * Keeps one static Handle array shared by all callers; setHooks and release both replace it.
 */
package app.store.index;

public class Handle
{
  private static Handle[] hooks;

  public static void setHooks(Handle[] hooks)
  {
    Handle.hooks = hooks;
  }

  public static Handle[] getHooks()
  {
    return hooks;
  }

  public static void release(Handle[] hooks)
  {
    Handle.hooks = hooks;
  }
}
