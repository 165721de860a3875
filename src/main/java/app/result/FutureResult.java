/*
 * Wraps either a Future or a preset error behind TaskResult, so immediate and asynchronous results
 * are queried the same way. The error field is filled lazily: isSuccess, data and error each call
 * future.get(), which blocks until the task ends, and store what it throws. A preset error makes
 * isSuccess false whatever the future does.
 */
package app.result;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 实现TaskResult接口的类，用于封装基于Future的异步操作结果
 * 提供了对Future任务执行状态和结果的查询能力
 */
public class FutureResult implements TaskResult {
    // Future对象，表示异步操作的结果
    public Future future;
    // 存储任务执行过程中发生的错误
    public Throwable error;

    /**
     * 构造函数，初始化FutureResult实例
     * 
     * @param future 异步操作的Future对象，可能为null
     * @param error 任务执行过程中的预设错误，可能为null
     */
    public FutureResult(Future future, Throwable error) {
        this.future = future;
        this.error = error;
    }

    /**
     * 创建一个表示失败任务的FutureResult实例
     * 
     * @param ex 导致失败的异常
     */
    public static FutureResult failure(Throwable ex){
     // Leaves future null, so data() returns null and error() returns ex without blocking.
     return new  FutureResult(null, ex);
    }

    /**
     * 创建一个表示成功任务的FutureResult实例
     * 
     * @param data 任务执行的结果
     * @return 返回一个表示成功任务的FutureResult实例
     */
    public static FutureResult success(Object data) {
        // Wraps data in a Future that is already done: cancel always fails, get never blocks or
        // throws and ignores the timeout, so isSuccess is true and data() returns data.
        return fromFuture(new Future() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return data;
            }

            @Override
            public Object get(long timeout, TimeUnit unit){
                return  get();
            }
        });
    }

    /**
     * 基于给定的Future对象创建一个FutureResult实例
     * 
     * @param future 将被封装的Future对象
     * @return 返回一个新的FutureResult实例
     */
    public static FutureResult fromFuture(Future future) {
        return new FutureResult(future, null);
    }

    /**
     * 检查任务是否成功完成
     * 
     * @return 如果任务成功完成则返回true，否则返回false
     */
    @Override
    public boolean isSuccess() {
        // A preset error wins here, so the future is not even waited on.
        if (this.error != null) {
            return false;
        }
        try {
            this.future.get(); // 尝试获取结果，如果异常，表示任务失败
            return true;
        } catch (CancellationException e) {
            // 任务被取消，不记录错误
            return false;
        } catch (Exception e) {
            // Stored so a later error() can return it; a null future with no preset error also
            // lands here, as a NullPointerException.
            this.error = e;
            return false;
        }
    }

    /**
     * 获取任务执行的数据结果
     * 
     * @return 返回任务执行的数据结果，如果发生异常则返回null
     */
    @Override
    public Object data() {
        if (this.future != null) {
            try {
                // This blocks until the task completes. A cancelled task gives null.
                return this.future.get();
            } catch (InterruptedException | ExecutionException | CancellationException e) {
                // Unlike isSuccess, a cancellation is recorded as the error here.
                this.error = e;
            }
        }
        return null;
    }

    /**
     * 获取任务执行过程中发生的错误
     * 
     * @return 返回任务执行过程中的错误，如果任务成功完成则返回null
     */
    @Override
    public Throwable error() {
        // Asks the future again instead of using the stored error, so this blocks until a running
        // task ends.
        if (this.future != null) {
            try {
                this.future.get();
            } catch (InterruptedException | ExecutionException | CancellationException e) {
                this.error = e;
                return e;
            }
         // The future completed normally, yet a preset error from the constructor is still
         // returned.
         return error;
        }

        return error;
    }
}
