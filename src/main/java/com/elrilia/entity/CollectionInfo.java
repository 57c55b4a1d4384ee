/*
 * Maps the fields inherited from MusicInfo onto an ORMLite table named "collection".
 */
package com.elrilia.entity;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "collection")
public class CollectionInfo extends MusicInfo {

}
