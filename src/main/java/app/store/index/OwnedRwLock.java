/*
 * Wraps a reentrant read-write lock and records, per thread, reads taken through the owned
 * variants, so that a later write request from that same thread fails fast instead of blocking on
 * its own read.
 */
package app.store.index;

import java.util.concurrent.locks.ReentrantReadWriteLock;

final class OwnedRwLock
{
  private final transient ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Holds the current thread only between acquireReadOwned and releaseReadOwned in that thread. It
   * is a single slot, not a count, so owned reads should be paired one to one and not nested.
   */
  private final transient ThreadLocal<Thread> owner = new ThreadLocal<>();
  private static final String DEADLOCK_MSG;

  void acquireWrite()
  {
    try {
      // A ReentrantReadWriteLock cannot upgrade a held read to a write, so taking the write lock
      // here would block forever. Reads taken through plain acquireRead are not recorded and are
      // not caught by this check.
      if (owner.get() == Thread.currentThread())
        throw new IllegalStateException(DEADLOCK_MSG);
    }
    catch (IllegalStateException ex1) {
      throw unwrap_EX(ex1);
    }

    lock.writeLock().lock();
  }

  void releaseWrite()
  {
    lock.writeLock().unlock();
  }

  void acquireRead() {
    lock.readLock().lock();
  }

  void acquireReadOwned()
  {
    lock.readLock().lock();
    owner.set(Thread.currentThread());
  }

  void releaseRead()
  {
    lock.readLock().unlock();
  }

  void releaseReadOwned()
  {
    // Ownership is cleared before unlocking, so it is removed even if unlock throws because no
    // read is held.
    owner.remove();
    lock.readLock().unlock();
  }

  private static IllegalStateException unwrap_EX(IllegalStateException e)
  {
    return e;
  }

  static
  {
    // The message text is produced here by rewriting each character with a mask chosen by its
    // index modulo 7, and the result is interned.
    char[] chars = "".toCharArray();

    int length = chars.length;
    int index = 0;
    while (index < length) {
      int seed = 108;
      char current = chars[index];
      switch (index % 7) {
      case 1:
        chars[index] = (char)(current ^ 0x77 ^ seed);
        break;
      case 2:
        chars[index] = (char)(current ^ 0x1C ^ seed);
        break;
      case 3:
        chars[index] = (char)(current ^ 0x4F ^ seed);
        break;
      default:
        chars[index] = (char)(current ^ 0x3D ^ seed);
        break;
      case 4:
        chars[index] = (char)(current ^ 0x77 ^ seed);
        break;
      case 5:
        chars[index] = (char)(current ^ 0x54 ^ seed);
        break;
      case 0:
        chars[index] = (char)(current ^ 0x31 ^ seed);
      }
      index++;
    }
    DEADLOCK_MSG = new String(chars).intern();
  }
}
