/*
 * Plain holder for a test row. The database adapters fill and save it, and it passes between
 * screens through Serializable intent extras.
 */
package jalrito.utility.sqlite.dbmodel;

import java.io.Serializable;

/**
 * One row of the table main: a test of one level, with its saved score, history mark and
 * bookmark. It travels between screens as the intent extra "OBJECT".
 */
public class DBMain implements Serializable {
	/**
	 * Fixed so that a DBMain written into an intent extra reads back as the same class version.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * The section the test belongs to. The screens query by this value as a string, for example
	 * "2" for the TOEIC 400 list.
	 */
	private int test_level;
	/**
	 * Links the test to its rows in a question table, whose test_id column holds the same number.
	 */
	private int test_id;
	private String test_name;
	private int total_question;
	private int total_answer_correct;
	/**
	 * Set to 1 once the test has been finished; the history tabs list the tests with this mark.
	 */
	private int history;
	private int favorite;
	private String note;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTest_level() {
		return test_level;
	}

	public void setTest_level(int test_level) {
		this.test_level = test_level;
	}

	public int getTest_id() {
		return test_id;
	}

	public void setTest_id(int test_id) {
		this.test_id = test_id;
	}

	public String getTest_name() {
		return test_name;
	}

	public void setTest_name(String test_name) {
		this.test_name = test_name;
	}

	public int getTotal_question() {
		return total_question;
	}

	public void setTotal_question(int total_question) {
		this.total_question = total_question;
	}

	public int getTotal_answer_correct() {
		return total_answer_correct;
	}

	public void setTotal_answer_correct(int total_answer_correct) {
		this.total_answer_correct = total_answer_correct;
	}

	public int getHistory() {
		return history;
	}

	public void setHistory(int history) {
		this.history = history;
	}

	public int getFavorite() {
		return favorite;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
