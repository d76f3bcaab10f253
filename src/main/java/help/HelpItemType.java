/*
 * The six kinds of help entry that a HelpItemModel can carry.
 */
package help;

public enum HelpItemType {
    HELP_ARTICLES,
    ASK_COMMUNITY,
    FEATURE_REQUEST,
    CHAT_WITH_US,
    CONTACT_US,
    TERMS_AND_CONDITIONS
}
