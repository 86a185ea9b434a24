// Channel SDK stand-in (sign-in and billing are not rebuilt here).
package com.datasdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo
{
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setServerID(String serverID) {
        values.put("serverID", serverID);
    }

    public String getServerID() {
        return values.get("serverID");
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    public void setGameRoleName(String gameRoleName) {
        values.put("gameRoleName", gameRoleName);
    }

    public String getGameRoleName() {
        return values.get("gameRoleName");
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        values.put("gameRoleLevel", gameRoleLevel);
    }

    public void setGameRoleID(String gameRoleID) {
        values.put("gameRoleID", gameRoleID);
    }

    public String getGameRoleID() {
        return values.get("gameRoleID");
    }

    public void setVipLevel(String vipLevel) {
        values.put("vipLevel", vipLevel);
    }

    public void setGameBalance(String gameBalance) {
        values.put("gameBalance", gameBalance);
    }

    public void setPartyName(String partyName) {
        values.put("partyName", partyName);
    }

    public void setRoleCreateTime(String roleCreateTime) {
        values.put("roleCreateTime", roleCreateTime);
    }

    public void setGameRolePower(String gameRolePower) {
        values.put("gameRolePower", gameRolePower);
    }

    @Override
    public String toString() {
        return "role" + values;
    }
}
