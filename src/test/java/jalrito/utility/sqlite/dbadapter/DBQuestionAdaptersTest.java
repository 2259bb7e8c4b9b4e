/*
 * Runs the same insert, read, update and delete walk over each question-table adapter, given as an
 * adapter class and its model class. The adapters share no type, so call() finds public methods by
 * name and argument count and invokes them on the adapter built in the test. Records are handled
 * through the shared DBQuestion type. Each table starts with six questions, three of them in test
 * 2. The walk adds and removes id 7, so the count ends at six.
 */
package jalrito.utility.sqlite.dbadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import jalrito.utility.sqlite.dbmodel.DBQuestion;
import jalrito.utility.sqlite.dbmodel.DBToiec400;
import jalrito.utility.sqlite.dbmodel.DBToiec500;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc;
import jalrito.utility.sqlite.dbmodel.DBToiecVoc600;

/**
 * The four question-table adapters on the shipped database. They share no type, so their methods
 * are called by name.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DBQuestionAdaptersTest {

	/**
	 * Each run is labelled with its adapter class.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> adapters() {
		return Arrays.asList(new Object[][] {
				{ DBToiec400Adapter.class, DBToiec400.class },
				{ DBToiec500Adapter.class, DBToiec500.class },
				{ DBToiecVoc600Adapter.class, DBToiecVoc600.class },
				{ DBToiecVocAdapter.class, DBToiecVoc.class } });
	}

	private final Class<?> adapterClass;
	private final Class<? extends DBQuestion> modelClass;
	/**
	 * Set at the start of the test method; call() uses it as the receiver, so it must be set
	 * before any call.
	 */
	private Object adapter;

	public DBQuestionAdaptersTest(Class<?> adapterClass, Class<? extends DBQuestion> modelClass) {
		this.adapterClass = adapterClass;
		this.modelClass = modelClass;
	}

	@Test
	public void countsInsertUpdateAndDelete() throws Exception {
		// Each adapter needs a public constructor that takes a Context.
		adapter = adapterClass.getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
		assertEquals(6, call("numberOfRows"));
		assertEquals(6, call("getCountAllDatas"));
		assertEquals(6, ((List<?>) call("getAllDatas")).size());
		List<?> test2 = (List<?>) call("getAllDatasWhereTestID", 2);
		assertEquals(3, test2.size());
		// The third question of test 2 has seq 3, so the list comes back in seq order.
		assertEquals(3, ((DBQuestion) test2.get(2)).getSeq());
		// The arguments are test id, then seq, as the later lookup (3, 1) of the inserted record
		// shows; here it finds id 5 in all four tables.
		DBQuestion second = (DBQuestion) call("getOneRecordWhereTestID", 2, 2);
		assertEquals(5, second.getId());

		// Each model class needs a public no-argument constructor.
		DBQuestion question = modelClass.getConstructor().newInstance();
		question.setId(7);
		question.setTest_id(3);
		question.setSeq(1);
		question.setQuestion("Q");
		question.setAnswer_1("a");
		question.setAnswer_2("b");
		question.setAnswer_3("c");
		question.setAnswer_4("d");
		question.setAnswer_correct("c");
		question.setYour_answer("A");
		question.setNote("n");
		call("insertOneRecord", question);
		DBQuestion inserted = (DBQuestion) call("getOneRecordWhereTestID", 3, 1);
		// Compares every field at once, in the order fields() reads them.
		assertEquals(Arrays.asList(7, 3, 1, "Q", "a", "b", "c", "d", "c", "A", "n"), fields(inserted));

		inserted.setQuestion("Q2");
		inserted.setYour_answer("C");
		call("updateOneRecord", inserted);
		assertEquals("Q2", call("getOneFieldWhereId", "question", 7));
		assertEquals("C", ((DBQuestion) call("getOneRecordWhereId", 7)).getYour_answer());
		call("updateOneField", "your_answer", "D", 7);
		assertEquals("D", call("getOneFieldWhereId", "your_answer", 7));

		call("deleteOneRecord", 7);
		assertNull(call("getOneRecordWhereId", 7));
		// A deleted row gives null from the record lookup but an empty string from the field
		// lookup.
		assertEquals("", call("getOneFieldWhereId", "question", 7));
		assertEquals(6, call("numberOfRows"));
	}

	private Object call(String name, Object... args) throws Exception {
		for (Method method : adapterClass.getMethods()) {
			// Only the name and the argument count are matched, so the first public method found
			// with both is the one invoked.
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				// invoke unboxes Integer arguments into int parameters and boxes int results, so
				// the results compare equal to plain int literals.
				return method.invoke(adapter, args);
			}
		}
		// Thrown when no public method of that name takes this many arguments.
		throw new NoSuchMethodException(name);
	}

	/**
	 * The order here sets the order of the expected list in the insert check.
	 */
	private static List<Object> fields(DBQuestion q) {
		return Arrays.asList(q.getId(), q.getTest_id(), q.getSeq(), q.getQuestion(), q.getAnswer_1(),
				q.getAnswer_2(), q.getAnswer_3(), q.getAnswer_4(), q.getAnswer_correct(), q.getYour_answer(),
				q.getNote());
	}
}
