// Stand-in for the maker's SDK enums (com.bafenyi.zh.bafenyilib.util.Enum): the values the app uses.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {

    public enum ShowUpdateType {
        ShowUpdateTypeNone
    }

    public enum UrlType {
        UrlTypeUserAgreement, UrlTypePrivacy, UrlTypeFeedBack, UrlTypeMoreApp
    }
}
