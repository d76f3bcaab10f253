package com.mirator.texttoimage.data.local_db;

import dao.PromptHistoryDao;

import u5.s_2;

/**
 * Subclasses supply the DAO; the generated implementation creates it once and caches it.
 */
public abstract class ImagineDatabase extends s_2 {
    public abstract PromptHistoryDao promptDao();
}
