package jalrito.utility.sqlite.dbmodel;

import java.io.Serializable;

/**
 * One grammar topic: a title for the list and HTML content for the detail screen. It travels to
 * GrammarDetailActivity as the intent extra "OBJECT".
 */
public class DBGrammar implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
