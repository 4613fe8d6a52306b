/*
 * Holds one command string with its list of string parameters; toString prints both, the list in
 * List.toString form, and null as "null".
 */
package com.elrito.health.entity;

import java.util.List;

public class UserMsgPackage {

	public String CMD;
	public List<String> Parameters;

	public String getCMD() {
		return CMD;
	}

	public List<String> getParameters() {
		return Parameters;
	}

	public void setCMD(String cMD) {
		CMD = cMD;
	}

	public void setParameters(List<String> parameters) {
		Parameters = parameters;
	}

	@Override
	public String toString() {
		return "UserMsgPackage [CMD=" + CMD + ", Parameters=" + Parameters + "]";
	}

}
