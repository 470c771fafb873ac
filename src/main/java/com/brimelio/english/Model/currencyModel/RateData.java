/*
 * Describes one rate option, with its id, price and view count all held as Strings, plus a
 * selection flag.
 */
package com.brimelio.english.Model.currencyModel;

import com.google.gson.annotations.SerializedName;

public class RateData {
	@SerializedName("id")
	private String id;

	@SerializedName("price")
	private String price;

	@SerializedName("views")
	private String views;
	/**
	 * Public and unannotated; the field and the isSelect()/setSelect() pair share one value, which
	 * is false by default.
	 */
	public boolean isSelect;

	public String getId() {
		return this.id;
	}

	public String getPrice() {
		return this.price;
	}

	public String getViews() {
		return this.views;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setId( String id ) {
		this.id = id;
	}

	public void setPrice( String price ) {
		this.price = price;
	}

	public void setSelect( boolean select ) {
		isSelect = select;
	}

	public void setViews( String views ) {
		this.views = views;
	}
}
