/*
 * Music data access: the generic DAO operations plus an insert for server records.
 */
package com.elrilia.db;

import com.elrilia.db.base.DAO;
import com.elrilia.entity.MusicInfo;

/**
 * 功能描述：音乐数据库操作 <br>
 */
public interface MusicDao extends DAO<MusicInfo> {
    boolean  insertFromServer(MusicInfo musicInfo);
}
