/*
 * Unit tests for three helpers that need no Android runtime: ThreadPool, Uuid and ClassRegistry.
 * The pool test queues tasks on a single worker and waits on a latch, so its assertions run only
 * after the last task has run. The Uuid tests cover parsing, printing, equality, hashing, signed
 * ordering and serialization. The registry test checks lookups by name and by class.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.reflect.ClassRegistry;
import app.util.ThreadPool;
import app.util.Uuid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AppPartsTest {

    @Test
    public void threadPoolRunsTasksInOrderPastAThrowingOneUntilFinalized() throws Exception {
        // With one worker the tasks run strictly in queue order, so each index in ran is
        // predictable.
        ThreadPool pool = new ThreadPool(1);
        final List<Object> ran = new ArrayList<Object>();
        final CountDownLatch done = new CountDownLatch(1);
        pool.execute(() -> ran.add(1));
        // This task adds nothing. The tasks after it show that the worker survives the exception.
        pool.execute(() -> { throw new IllegalStateException(); });
        pool.execute(() -> ran.add(2));
        // The last task records its own thread so the test can inspect the worker and later join
        // it.
        pool.execute(() -> { ran.add(Thread.currentThread()); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Thread worker = (Thread) ran.get(2);
        assertEquals(1, ran.get(0));
        assertEquals(2, ran.get(1));
        assertTrue(worker.isDaemon());

        // finalize is called directly to shut the pool down. The worker must then end within five
        // seconds.
        pool.finalize();
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void uuidParsesFiveHexGroupsAndWritesThemBackZeroPadded() {
        // Each group holds a single nonzero digit in a different place, so the round trip proves
        // every group is zero-padded back to 8-4-4-4-12 digits.
        String text = "0000000a-00b0-0c00-d000-00000000000e";
        assertEquals(text, Uuid.parse(text).toString());
        assertEquals("123e4567-e89b-12d3-a456-426614174000", Uuid.parse("123e4567-e89b-12d3-a456-426614174000").toString());
        // Both four groups and six groups must throw IllegalArgumentException.
        for (String wrong : new String[] { "1-2-3-4", "1-2-3-4-5-6" }) {
            try {
                Uuid.parse(wrong);
                fail(wrong);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void uuidEqualityHashAndSignedOrderFollowTheTwoLongs() throws Exception {
        Uuid one = Uuid.parse("00000000-0000-0000-0000-000000000001");
        // The top bit is set, so as a signed long this value is negative and sorts before one.
        Uuid high = Uuid.parse("80000000-0000-0000-0000-000000000000");
        // Unpadded groups parse to the same value as the padded form.
        assertEquals(one, Uuid.parse("0-0-0-0-1"));
        assertEquals(one.hashCode(), Uuid.parse("0-0-0-0-1").hashCode());
        assertFalse(one.equals(Uuid.parse("0-0-0-0-2")));
        assertEquals(0, one.compareTo(Uuid.parse("0-0-0-0-1")));
        // compareTo is expected to return exactly -1 or 1, not just any negative or positive
        // number.
        assertEquals(-1, one.compareTo(Uuid.parse("0-0-0-0-2")));
        assertEquals(-1, high.compareTo(one));
        assertEquals(1, one.compareTo(high));

        Uuid parsed = Uuid.parse("123e4567-e89b-12d3-a456-426614174000");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A round trip through Java serialization must keep both equality and the hash.
        new ObjectOutputStream(bytes).writeObject(parsed);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(parsed, copy);
        assertEquals(parsed.hashCode(), copy.hashCode());
    }

    @Test
    public void classRegistryAnswersBothWaysAndNullForUnknownNames() {
        // The registry is static, so this registration stays in place for later tests in the same
        // JVM.
        ClassRegistry.register(StringBuilder.class, "sb");
        assertEquals(StringBuilder.class, ClassRegistry.findClass("sb"));
        assertEquals("sb", ClassRegistry.findName(StringBuilder.class));
        assertTrue(ClassRegistry.isRegistered("sb"));
        assertNull(ClassRegistry.findClass("unknown"));
        // Unregistered names and classes give null rather than throwing.
        assertNull(ClassRegistry.findName(Integer.class));
        assertFalse(ClassRegistry.isRegistered("unknown"));
    }
}
