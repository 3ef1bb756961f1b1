/*
 * Keeps one in-memory list of APK download tasks and writes each task's ApkInfo to disk so tasks
 * can be rebuilt after a restart. init must run first: it checks its arguments, then scans the
 * download directory, deleting loose files, empty folders and folders without an ApkInfo file, and
 * rebuilds each remaining task as completed or paused. addTask hands the task to a blocking queue
 * that one background thread drains to disk, appends the task, and starts it only while fewer than
 * maxConcurrentNumber tasks are downloading. The task list is a plain ArrayList shared with
 * callers and has no locking.
 */
package cn.belriria.apk_download_manage;

import android.content.Context;
import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.SimpleFileTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public enum ApkDownloadManage {
	/**
	 * The single enum constant gives one instance for the whole process, and every field below
	 * belongs to it.
	 */
	getInstance;
	
	private final String TAG = "ApkDownloadManage";
	/**
	 * getTaskList returns this same list, so callers see reorderApkTaskList's order and can change
	 * the list directly.
	 */
	private final List<ApkDownloadTask> taskList = new ArrayList<ApkDownloadTask>();
	
	public static final int MAX_APK_CONCURRENT_DOWNLOAD_NUMBER = 1;//最大APK并发下载数量
	
	/**
	 * Tasks waiting for their ApkInfo to be written; because it is static, every instance uses
	 * this one queue.
	 */
	private static BlockingQueue<ApkDownloadTask> apkDownloadTaskSaveBlockingQueue = new LinkedBlockingQueue<ApkDownloadTask>();//APK下载任务保存阻塞队列
	/**
	 * Created up front but started only by the first save; it is replaced once it has terminated,
	 * because a Java Thread cannot be started twice.
	 */
	private Thread saveApkDownloadTaskThread = new SaveApkDownloadTaskThread();
	
	Context context;
	File apkDownloadDir;//APK下载目录
	int maxConcurrentNumber = MAX_APK_CONCURRENT_DOWNLOAD_NUMBER;
	SimpleNetworkEngine networkEngine;

	/**
	 * @param apkDownloadDirPath APK下载目录, 其中每个任务一个子目录 (保存 ApkInfo 和下载的文件)
	 * @param maxConcurrentNumber 最大APK并发下载数量
	 */
	public void init(Context context, String apkDownloadDirPath, int maxConcurrentNumber, SimpleNetworkEngine networkEngine) throws SimpleIllegalArgumentException {
		// Rejects a null context or engine, an empty path, or a concurrency limit below 1, before
		// any state is changed.
		if (context == null || TextUtils.isEmpty(apkDownloadDirPath) || maxConcurrentNumber < 1 || networkEngine == null) {
			throw new SimpleIllegalArgumentException("入参 context, apkDownloadDirPath, maxConcurrentNumber, networkEngine 非法.");
		}
		this.context = context;
		this.apkDownloadDir = new File(apkDownloadDirPath);
		this.maxConcurrentNumber = maxConcurrentNumber;
		this.networkEngine = networkEngine;
		// If the directory still does not exist, listFiles returns null and the scan below is
		// skipped.
		apkDownloadDir.mkdirs();
		// Clearing first means a second init call rebuilds the list instead of adding duplicates.
		taskList.clear();

		if(apkDownloadDir.listFiles() != null) {
			for(File fileOrDir : apkDownloadDir.listFiles()) {
				if(fileOrDir.isFile()) {
					fileOrDir.delete();
				} else if(fileOrDir.isDirectory() && (fileOrDir.listFiles() == null || fileOrDir.listFiles().length <= 0)) {
					fileOrDir.delete();
				} else {
					// Each task folder is expected to hold the serialized ApkInfo that
					// SaveApkDownloadTaskThread writes under the same name.
					File apkInfoFile = new File(fileOrDir.getPath() + "/ApkInfo");
					if(apkInfoFile.exists()) {
						FileInputStream fileInputStream = null;
						ObjectInputStream ois = null;
						try {
							fileInputStream = new FileInputStream(apkInfoFile);
							ois = new ObjectInputStream(fileInputStream);

							// A corrupt or incompatible file throws; the catch below only logs it,
							// so that folder stays on disk and no task is created for it.
							ApkInfo apkInfo = (ApkInfo) ois.readObject();
							ApkDownloadTask apkDownloadTask = new ApkDownloadTask(apkInfo);
							
							File apkFile = new File(fileOrDir.getPath() + "/" + apkInfo.getApkName());
							// Whether the file named by getApkName exists in the folder is the
							// only thing that decides between DownloadCompleted and Pause.
							if(apkFile.exists()) {
								apkDownloadTask.setState(ApkDownloadTask.StateEnum.DownloadCompleted);
							} else {
								apkDownloadTask.setState(ApkDownloadTask.StateEnum.Pause);
							}
							taskList.add(apkDownloadTask);
							
							
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (ois != null) {
								try {
									ois.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							if (fileInputStream != null) {
								try {
									fileInputStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						
					} else {
						SimpleFileTools.deleteFolder(fileOrDir, true);
					}
				}
			}
		}
		
		reorderApkTaskList();
	}
	
	public void reorderApkTaskList() {
		// Tasks in different states sort in reverse enum declaration order (a state declared third
		// comes before one declared first); tasks in the same state sort newest createTime first.
		Collections.sort(taskList, new Comparator<ApkDownloadTask>() {
			@Override
			public int compare(ApkDownloadTask lhs, ApkDownloadTask rhs) {
				if(lhs.getState() == rhs.getState()) {
					return rhs.getApkInfo().getCreateTime().compareTo(lhs.getApkInfo().getCreateTime());
				} else {
					return rhs.getState().compareTo(lhs.getState());
				}
			}
		});
	}
	
	public List<ApkDownloadTask> getTaskList() {
		return taskList;
	}
	
	/**
	 * 1. 已存在的无法添加
	 * 
	 * @param newTask
	 */
	public boolean addTask(ApkDownloadTask newTask) {
		// Duplicates are found with ApkDownloadTask.equals, so an equal task already in the list
		// makes this return false.
		boolean isAdd = true;
		
		if(newTask == null) {
			assert false : "入参 newTask 非法.";
			return false;
		}
		
		for(ApkDownloadTask task : taskList) {
			if(task.equals(newTask)) {
				isAdd = false;
				break;
			}
		}
		
		if(isAdd) {
			// This only queues the write; the ApkInfo file appears later, when the background
			// thread handles it.
			saveApkDownloadTaskToSDCard(newTask);//保存下载的APK信息到SD卡中
			
			taskList.add(newTask);
			
			// The new task is not downloading yet, so with a limit of 1 and nothing running the
			// count is 0 < 1 and it starts; otherwise it keeps its current state.
			if (getDownloadingApkNumber() < maxConcurrentNumber) {
				newTask.startDownload();
			}
		}
		
		return isAdd;
	}
	
	public void removeTask(ApkDownloadTask task) {
		if(task == null) {
			assert false : "入参 task 非法.";
			return;
		}
		
		// The download is stopped before its folder is deleted and the task is dropped from the
		// list.
		task.stopDownload();
		SimpleFileTools.deleteFolder(task.getApkSaveDirPath(), false);
		taskList.remove(task);
	}
	
	public int getDownloadingApkNumber() {
		int downloadingApkNumber = 0;
		for(ApkDownloadTask task : taskList) {
			if(task.getState() == ApkDownloadTask.StateEnum.Downloading) {
				++downloadingApkNumber;
			}
		}
		
		return downloadingApkNumber;
	}
	
	//开始一个等待状态的下载任务
	public void startADownloadTaskInWaitingStateWithIgnoreTask(ApkDownloadTask ignoreApkDownloadTask) {
		// Scans in the current list order and starts at most one task in WaitForDownload, skipping
		// the task that equals the one given.
		for(ApkDownloadTask apkDownloadTask : taskList) {
			if(apkDownloadTask.equals(ignoreApkDownloadTask)) {
				continue;
			}
			
			if(ApkDownloadTask.StateEnum.WaitForDownload == apkDownloadTask.getState()) {
				apkDownloadTask.startDownload();
				break;
			}
		}
	}
	
	/**
	 * 
	 * 保存APK任务信息到SD卡中
	 * 
	 * @param apkDownloadTask
	 */
	public void saveApkDownloadTaskToSDCard(final ApkDownloadTask apkDownloadTask) {
		// Nothing is written here; the work goes to the queue and the background thread.
		startSaveApkDownloadTaskThread(apkDownloadTask);
	}
	
	/**
	 * Takes one task at a time and blocks while the queue is empty; a failed write is logged and
	 * the loop goes on, while an interrupt ends the thread until the next save restarts it.
	 */
	private class SaveApkDownloadTaskThread extends Thread {
		@Override
		public void run() {
			try {
				while(!isInterrupted()) {
					ApkDownloadTask apkDownloadTask = apkDownloadTaskSaveBlockingQueue.take();//获取头部数据,队列为空则阻塞

					FileOutputStream fileOutputStream = null;
					ObjectOutputStream oos = null;

					try {
						// The folder is named by ApkInfo id; mkdir only creates it if
						// apkDownloadDir already exists.
						File apkInfoDirFile = new File(
								apkDownloadDir
										+ "/" + apkDownloadTask.getApkInfo().getId());
						if (!apkInfoDirFile.exists()) {
							apkInfoDirFile.mkdir();
						}

						File apkInfoFile = new File(
								apkDownloadDir
										+ "/" + apkDownloadTask.getApkInfo().getId()
										+ "/ApkInfo");
						// Deleting and recreating the file means each save replaces the earlier
						// ApkInfo completely.
						if (apkInfoFile.exists()) {
							apkInfoFile.delete();
						}
						apkInfoFile.createNewFile();

						fileOutputStream = new FileOutputStream(apkInfoFile);
						oos = new ObjectOutputStream(fileOutputStream);
						// Only ApkInfo is stored, not the task state; init works the state out
						// again from whether the APK file exists.
						oos.writeObject(apkDownloadTask.getApkInfo());
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Closing the object stream also closes the file stream, so the second
						// close runs on a stream that is already closed.
						try {
							if(oos != null) {
								oos.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							if(fileOutputStream != null) {
								fileOutputStream.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				DebugLog.e(TAG, "SaveApkDownloadTaskThread-->发生异常, 原因=" + e.toString());
			}
			DebugLog.e(TAG, "停止 saveLocalBookThread !");
		}
	}
	
	/**
	 * 
	 * 启动后台APK下载任务保存线程
	 * 
	 */
	private void startSaveApkDownloadTaskThread(ApkDownloadTask apkDownloadTask) {
		// The task is queued before the thread is checked, so a thread started here finds it
		// waiting.
		addApkDownloadTaskToSaveBlockingQueue(apkDownloadTask);//保存缓存中的APK任务
		
		Thread.State state = saveApkDownloadTaskThread.getState();
		DebugLog.e(TAG, "saveApkDownloadTaskThread state = " + state.toString());
		// NEW starts the thread and TERMINATED gets a fresh one; any other state means the thread
		// is alive and will drain the queue itself.
		switch (state) {
		case NEW:
			DebugLog.e(TAG, "启动 saveApkDownloadTaskThread !");
			saveApkDownloadTaskThread.start();
			break;
		case TERMINATED:
			DebugLog.e(TAG, "重新启动 saveApkDownloadTaskThread !");
			saveApkDownloadTaskThread = new SaveApkDownloadTaskThread();
			saveApkDownloadTaskThread.start();
			break;
		default:
			break;
		}
	}
	
	private void addApkDownloadTaskToSaveBlockingQueue(ApkDownloadTask apkDownloadTask) {
		DebugLog.e(TAG, "当前 localBookSaveBlockingQueue size=" + apkDownloadTaskSaveBlockingQueue.size());
		// Skips a task that is already queued (compared with equals), so it is not written twice
		// while a write is still pending.
		if(!apkDownloadTaskSaveBlockingQueue.contains(apkDownloadTask)) {
			try {
				apkDownloadTaskSaveBlockingQueue.add(apkDownloadTask);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
