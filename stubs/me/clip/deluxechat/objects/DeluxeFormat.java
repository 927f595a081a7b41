/*
 * Stand-in for the DeluxeChat API (not served by any registry): the parts of a chat format, their
 * click commands and tooltips.
 */
package me.clip.deluxechat.objects;

import java.util.List;

public class DeluxeFormat {
	private String prefix, name, suffix, nameClickCmd, preClickCmd, suffixClickCmd;
	private List<String> channelTooltip, nameTooltip, prefixTooltip, suffixTooltip;

	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSuffix() { return suffix; }
	public void setSuffix(String suffix) { this.suffix = suffix; }
	public String getNameClickCmd() { return nameClickCmd; }
	public void setNameClickCmd(String nameClickCmd) { this.nameClickCmd = nameClickCmd; }
	public String getPreClickCmd() { return preClickCmd; }
	public void setPreClickCmd(String preClickCmd) { this.preClickCmd = preClickCmd; }
	public String getSuffixClickCmd() { return suffixClickCmd; }
	public void setSuffixClickCmd(String suffixClickCmd) { this.suffixClickCmd = suffixClickCmd; }
	public List<String> getChannelTooltip() { return channelTooltip; }
	public void setChannelTooltip(List<String> channelTooltip) { this.channelTooltip = channelTooltip; }
	public List<String> getNameTooltip() { return nameTooltip; }
	public void setNameTooltip(List<String> nameTooltip) { this.nameTooltip = nameTooltip; }
	public List<String> getPrefixTooltip() { return prefixTooltip; }
	public void setPrefixTooltip(List<String> prefixTooltip) { this.prefixTooltip = prefixTooltip; }
	public List<String> getSuffixTooltip() { return suffixTooltip; }
	public void setSuffixTooltip(List<String> suffixTooltip) { this.suffixTooltip = suffixTooltip; }
}
