/*
 * Holds one download record's fields as a mutable bean whose fields start as null. DownloadStorage
 * persists only package name, channel id, via, URL, version and progress, so uin, uin type, params
 * and download type live only in memory.
 */
package iwan.tencent.com.tmdownload;

public class DownloadInfo {
	private Long uin;
	private String pkgName;
	private String version;
	private String uinType;
	private String params;
	private String channelId;
	private String via;
	private Byte downloadType;
	private String url;
	private String progress;
	
	public Long getUin() {
		return uin;
	}
	public void setUin(Long uin) {
		this.uin = uin;
	}
	public void setDownloadType(Byte downloadType) {
		this.downloadType = downloadType;
	}
	public Byte getDownloadType() {
		if (downloadType == null) {
			return (byte) 2;
		}
		return downloadType;
	}
	public void setProgress(String progress) {
		this.progress = progress;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setUinType(String uinType) {
		this.uinType = uinType;
	}
	public void setParams(String params) {
		this.params = params;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setVia(String via) {
		this.via = via;
	}
	public String getProgress() {
		return progress;
	}
	public String getUrl() {
		return url;
	}
	public String getPkgName() {
		return pkgName;
	}
	public String getVersion() {
		return version;
	}
	public String getUinType() {
		return uinType;
	}
	public String getParams() {
		return params;
	}
	public String getChannelId() {
		return channelId;
	}
	public String getVia() {
		return via;
	}

}
