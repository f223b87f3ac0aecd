/*
 * Plain holder for a game role's id, name, level, registration time and zone, all as strings;
 * toString prints null fields as "null".
 */
package com.peltetra.framework;

/**
 * 游戏角色信息
 */
public class GameUserInfo {
	public String gameUserID;
	public String gameUserName;
	public String level;
	public String registTime;
	public String zoneID;
	public String zoneName;

	@Override
	public String toString() {
		return "GameUserInfo{gameUserID=" + gameUserID + ", gameUserName=" + gameUserName + ", level=" + level
				+ ", registTime=" + registTime + ", zoneID=" + zoneID + ", zoneName=" + zoneName + "}";
	}
}
