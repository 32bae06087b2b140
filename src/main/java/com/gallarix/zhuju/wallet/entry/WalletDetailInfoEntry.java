package com.gallarix.zhuju.wallet.entry;

/**
 * A row of a wallet record's detail: its label and its content (which may be null).
 */
public class WalletDetailInfoEntry {
    private final String label;
    private final String content;

    public WalletDetailInfoEntry(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
