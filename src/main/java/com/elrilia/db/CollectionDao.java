package com.elrilia.db;

import com.elrilia.db.base.DAO;
import com.elrilia.entity.CollectionInfo;

/**
 * 功能描述：收藏数据库操作 <br>
 */
public interface CollectionDao extends DAO<CollectionInfo> {
}
