/*
 * Common contract for a task outcome: a success flag, its value and its failure.
 */
package app.result;

/**
 * 定义任务结果的接口，用于封装异步操作的结果状态和数据
 */
public interface TaskResult {
    /**
     * 检查任务是否成功完成
     * 
     * @return 如果任务成功完成返回true，否则返回false
     */
    boolean isSuccess();
    Object data();
    Throwable error();


}
