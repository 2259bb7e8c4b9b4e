/*
 * Plain holder for one question row. The four per-table subclasses add nothing, so code written
 * against this type works for every question table.
 */
package jalrito.utility.sqlite.dbmodel;

/**
 * The columns shared by the four question tables (toiec400, toiec500, toiecvoc, toiecvoc600):
 * one question of a test at position seq, its four options, the correct option's text and the
 * letter the user saved.
 */
public class DBQuestion {
	private int id;
	private int test_id;
	/**
	 * Position of the question within the test given by test_id.
	 */
	private int seq;
	private String question;
	private String answer_1;
	private String answer_2;
	private String answer_3;
	private String answer_4;
	/**
	 * Holds the option's text, not its letter: the quiz shows an option as "A ) text", and the
	 * correct one is found by comparing that text.
	 */
	private String answer_correct;
	/**
	 * Holds the letter the user chose, such as "B", as stored by the quiz.
	 */
	private String your_answer;
	private String note;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTest_id() {
		return test_id;
	}

	public void setTest_id(int test_id) {
		this.test_id = test_id;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer_1() {
		return answer_1;
	}

	public void setAnswer_1(String answer_1) {
		this.answer_1 = answer_1;
	}

	public String getAnswer_2() {
		return answer_2;
	}

	public void setAnswer_2(String answer_2) {
		this.answer_2 = answer_2;
	}

	public String getAnswer_3() {
		return answer_3;
	}

	public void setAnswer_3(String answer_3) {
		this.answer_3 = answer_3;
	}

	public String getAnswer_4() {
		return answer_4;
	}

	public void setAnswer_4(String answer_4) {
		this.answer_4 = answer_4;
	}

	public String getAnswer_correct() {
		return answer_correct;
	}

	public void setAnswer_correct(String answer_correct) {
		this.answer_correct = answer_correct;
	}

	public String getYour_answer() {
		return your_answer;
	}

	public void setYour_answer(String your_answer) {
		this.your_answer = your_answer;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
