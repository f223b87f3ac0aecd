/*
 * Stand-in for the UC game SDK, which can't be had here (see README). Not the real SDK.
 */
package cn.gundam.sdk.shell.open;

/**
 * The game's parameters for initSdk.
 */
public class ParamInfo {
	private int serverId;
	private int cpId;
	private int gameId;
	private boolean enablePayHistory;
	private boolean enableUserChange;
	private UCOrientation orientation;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public int getCpId() {
		return cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setEnablePayHistory(boolean enablePayHistory) {
		this.enablePayHistory = enablePayHistory;
	}

	public void setEnableUserChange(boolean enableUserChange) {
		this.enableUserChange = enableUserChange;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}
}
