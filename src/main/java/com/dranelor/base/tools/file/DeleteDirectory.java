/*
 * Removes a file or a whole directory tree, deleting children before their parent so the directory
 * is empty when it is deleted.
 */
package com.dranelor.base.tools.file;

import java.io.File;

public class DeleteDirectory {
	
	/**
	 * Delete file and directory recursively
	 * 
	 */
	public static void delete(File file) {
		if (file.isDirectory()) {
			String[] fileList = file.list();
			for (int i = fileList.length - 1; i >= 0; i--) {
				delete(new File(file, fileList[i]));
			}
		}
		file.delete();
	}

}
