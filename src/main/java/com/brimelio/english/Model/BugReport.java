/*
 * Bundles the user name, token, page name and bug text of one bug report. The constructor is the
 * only way to create one, so every instance starts with all four values supplied. The setters then
 * replace them one at a time without checks.
 */
package com.brimelio.english.Model;

public class BugReport{
    private String userName;
    private String token;
    private String pageName;
    private String bug;

    public BugReport(String userName, String token, String pageName, String bug) {
        this.userName = userName;
        this.token = token;
        this.pageName = pageName;
        this.bug = bug;
    }

    public String getBug() {
        return bug;
    }

    public String getPageName() {
        return pageName;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setBug(String bug) {
        this.bug = bug;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
