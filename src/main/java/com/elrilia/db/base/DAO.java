package com.elrilia.db.base;

import java.util.List;

/**
 * 功能描述：dao接口层<br>
 */
public interface DAO<M> {

	/**
	 * @功能描述：				添加数据
	 * @param model				要添加的数据
	 * @return					true:成功  false:失败
	 */
    boolean insert(M model);

	/**
	 * @功能描述：				删除数据
	 * @param model				要删除的model
	 * @return					true:成功  false:失败
	 */
	boolean delete(M model);

	/**
	 * @功能描述：				通过id删除数据
	 * @param id				数据id
	 * @return					true:成功  false:失败
	 */
	boolean deleteById(String id);

	/**
	 * @功能描述：				更新数据
	 * @param model				要更新的数据
	 * @return					true:成功  false:失败
	 */
	boolean update(M model);

	/**
	 * @功能描述：				通过id得到数据
	 * @param id				数据id
	 * @return					返回的数据
	 */
	M get(String id);

	/**
	 * @功能描述：				数据大小
	 * @return					数据的大小
	 */
	long size();

	/**
	 * @功能描述：				得到所有的数据
	 * @return					所有数据
	 */
	List<M> getAll();

	/**
	 * @功能描述：				删除所有数据
	 */

	void clear();
}
