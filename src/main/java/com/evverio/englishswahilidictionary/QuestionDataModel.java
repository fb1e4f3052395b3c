/*
 * A read-only holder for one quiz question: the constructor fills all seven strings at once and
 * only getters follow, so a question cannot change after it is built.
 */
package com.evverio.englishswahilidictionary;

/**
 * One quiz question of the Question table, with its four answers.
 */
public class QuestionDataModel {

	private String qus_id;
	private String cat_id;
	private String question;
	private String ans_a;
	private String ans_b;
	private String ans_c;
	private String ans_d;

	/**
	 * Arguments run id, category, question, then answers a to d; ids and categories are strings,
	 * as in StoreTest's "7" and "2".
	 */
	public QuestionDataModel(String qus_id, String cat_id, String question, String ans_a, String ans_b, String ans_c, String ans_d) {
		this.qus_id = qus_id;
		this.cat_id = cat_id;
		this.question = question;
		this.ans_a = ans_a;
		this.ans_b = ans_b;
		this.ans_c = ans_c;
		this.ans_d = ans_d;
	}

	public String getQus_id() {
		return qus_id;
	}

	public String getCat_id() {
		return cat_id;
	}

	public String getQuestion() {
		return question;
	}

	public String getAns_a() {
		return ans_a;
	}

	public String getAns_b() {
		return ans_b;
	}

	public String getAns_c() {
		return ans_c;
	}

	public String getAns_d() {
		return ans_d;
	}
}
