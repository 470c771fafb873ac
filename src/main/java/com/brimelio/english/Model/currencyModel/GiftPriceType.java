/*
 * Describes one gift option with its name, image url and coin price as text, plus a selection
 * flag.
 */
package com.brimelio.english.Model.currencyModel;

import com.google.gson.annotations.SerializedName;

public class GiftPriceType {
	@SerializedName("coins")
	private String coins;

	@SerializedName("name")
	private String name;

	@SerializedName("url")
	private String url;
	/**
	 * Public, with no SerializedName, and shares its value with isSelect()/setSelect(); it starts
	 * false.
	 */
	public boolean isSelect;

	public String getCoins() {
		return this.coins;
	}

	public String getName() {
		return this.name;
	}

	public String getUrl() {
		return this.url;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setCoins( String coins ) {
		this.coins = coins;
	}

	public void setName( String name ) {
		this.name = name;
	}

	public void setSelect( boolean select ) {
		isSelect = select;
	}

	public void setUrl( String url ) {
		this.url = url;
	}
}
