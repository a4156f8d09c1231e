/*
 * Holds channel, app, slot and criteria identifiers plus a search string. All are set once through
 * the constructor and only read back through getters.
 */
package com.fenvezo.union;

public class API {
	private String channelId="";//渠道id
	private String appId="";
	private String slotId="";
	private String searchId="";
	private int criteriaId;

	public API(String channelId, String appId, String slotId,int criteriaId, String sdata){
		this.channelId = channelId;
		this.appId = appId;
		this.slotId = slotId;
		this.criteriaId = criteriaId;
		// The sdata argument is stored as searchId and is what getSearchId returns.
		this.searchId = sdata;
	}
	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}
	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * @return the criteriaId
	 */
	public int getCriteriaId() {
		return criteriaId;
	}
	/**
	 * @return the searchId
	 */
	public String getSearchId() {
		return searchId;
	}
	/**
	 * @return the slotId
	 */
	public String getSlotId() {
		return slotId;
	}

}
