/*
 * Gson-mapped holder for a JSON reply that carries a message, a list of question items and an end
 * flag. Each field binds to the JSON key of the same name and has a getter and a setter.
 */
package com.brimelio.english.Model.travquest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravquestResponse{

	@SerializedName("msg")
	private String msg;

	@SerializedName("questions")
	private List<QuestionsItem> questions;

	@SerializedName("end")
	private boolean end;


	public String getMsg(){
		return msg;
	}

	public List<QuestionsItem> getQuestions(){
		return questions;
	}

	public boolean isEnd(){
		return end;
	}

	public void setEnd(boolean end) {
		this.end = end;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setQuestions(List<QuestionsItem> questions) {
		this.questions = questions;
	}
}
