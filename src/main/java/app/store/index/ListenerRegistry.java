package app.store.index;

/**
 * Hands package code the current shared Handle array as the same reference.
 */
final class ListenerRegistry
{
  static Handle[] snapshot()
  {
    return Handle.getHooks();
  }
}
