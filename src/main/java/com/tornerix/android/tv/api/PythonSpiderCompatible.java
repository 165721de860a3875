/*
 * Runs a Python crawler script inside the Chaquopy interpreter and exposes it through the Java
 * Spider interface. The constructor starts Python once per process. It then execs a helper "app"
 * module that turns JSON strings from Java into Python dicts and lists before calling the script.
 * Finally it downloads the script from api and execs it in a fresh module namespace, along with a
 * stub base.spider package. Every Spider method tries three routes in turn: through appModule when
 * both it and spiderInstance exist, then a direct call on spiderInstance with json.loads-converted
 * arguments, then a fixed default string. Errors are logged and replaced by defaults rather than
 * thrown.
 */
package com.tornerix.android.tv.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;
import com.tornerix.android.tv.App;
import com.github.catvod.crawler.Spider;
import com.google.gson.Gson;

import net.Downloader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State is filled in by the constructor through initPython and loadSpider, and cleared by destroy.
 * A null appModule switches every method to the direct route, and a null spiderInstance switches
 * it to the default value.
 */
public class PythonSpiderCompatible extends Spider {
    
    /**
     * Passed to Downloader in loadSpider; the downloaded text is executed as the spider script.
     */
    public String api;
    /**
     * Only stored and logged here; no method reads it for any other purpose.
     */
    public String key;
    /**
     * Handed to the script's init during loadSpider, so only the value given to the constructor
     * reaches the Python spider; init(Context, String) overwrites this field after that call has
     * already happened.
     */
    public String extend;
    /**
     * Stays null when the Chaquopy class check or interpreter start fails; initPython then returns
     * before loadSpider, so spiderInstance also stays null.
     */
    public Python python;
    /**
     * Helper module registered as sys.modules['app']; null when its exec or lookup threw, which
     * routes every call to the direct path.
     */
    public PyObject appModule;
    /**
     * Serializes Java arguments (maps and lists) into JSON text that the Python side parses back
     * with json.loads.
     */
    public Gson gson;
    /**
     * Object built from the script's Spider class; every Spider method checks it, so once it is
     * null each call returns its default.
     */
    public PyObject spiderInstance;
    
    /**
     * Does all setup synchronously, so constructing an instance blocks on interpreter start, the
     * network download and execution of the script's top-level code.
     */
    public PythonSpiderCompatible(String key, String api, String extend) {
        Log.d("PythonSpiderCompatible", "Constructing PythonSpiderCompatible - key: " + key + ", api: " + api);
        this.key = key;
        this.api = api;
        this.extend = extend;
        this.gson = new Gson();
        initPython();
    }
    
    /**
     * The steps must run in this order: interpreter, then the app module, then the script, because
     * loadSpider needs python and the helpers take the spider instance as their first argument.
     */
    public final void initPython() {
        try {
            Log.d("PythonSpiderCompatible", "Initializing Python environment");
            
            // 检查Chaquopy Python类是否存在
            try {
                // If the Chaquopy runtime class cannot be loaded, setup stops with python still
                // null, and every public method then falls through to its default return.
                Class.forName("com.chaquo.python.Python");
                Log.d("PythonSpiderCompatible", "Chaquopy Python is available");
            } catch (ClassNotFoundException e) {
                Log.e("PythonSpiderCompatible", "Chaquopy Python not found", e);
                return;
            }
            
            // 初始化Python环境
            try {
                // Python.start may only run once per process, so this guard lets several instances
                // share one interpreter; the first instance to get here starts it with the
                // application context from App.get().
                if (!Python.isStarted()) {
                    Log.d("PythonSpiderCompatible", "Starting Python with AndroidPlatform");
                    Python.start(new AndroidPlatform(App.get()));
                }
                // Every instance receives the same process-wide interpreter, so sys.modules
                // entries such as 'app' and 'base' are shared between instances.
                python = Python.getInstance();
                Log.d("PythonSpiderCompatible", "Python initialized successfully");
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Python initialization failed", e);
                return;
            }
            
            // 创建模拟app模块并加载spider
                try {
                    // 加载app模块代码到Python环境
                    Log.d("PythonSpiderCompatible", "Creating simulated app module for JSON handling");
                    // The helper code runs with __main__'s globals as its namespace, so the helper
                    // functions live there and are also attached to the new module object.
                    PyObject main = python.getModule("__main__");
                    PyObject builtins = python.getBuiltins();
                    
                    // Helper source run once per instance. categoryContent parses extend_json into
                    // a dict and returns the spider's first result whenever it holds a non-empty
                    // 'list'. With filters chosen or pg other than '1', it returns that first
                    // result unchanged. Otherwise it retries with each fallback dict in order and
                    // returns the first result whose 'list' is non-empty; it also accepts a result
                    // that fails to parse but is not '{}', 'None' or blank. Example: tid '3', pg
                    // '1', extend '{}' giving {"list":[]} is followed by tries with {'cate':'1'},
                    // {'cate':'2'} and so on. The other helpers fall back to an empty list or dict
                    // when parsing fails.
                    String appModuleCode = 
                        "import sys\n" +
                        "import json\n" +
                        "import types\n\n" +
                        "# 创建app模块\n" +
                        "app_module = types.ModuleType('app')\n\n" +
                        "# app模块的方法：负责JSON解析并调用实际的spider方法\n" +
                        "def homeContent(spider_instance, filter_val):\n" +
                        "    print(f'DEBUG: app.homeContent called with filter={filter_val}')\n" +
                        "    return spider_instance.homeContent(filter_val)\n\n" +
                        "def homeVideoContent(spider_instance):\n" +
                        "    print('DEBUG: app.homeVideoContent called')\n" +
                        "    return spider_instance.homeVideoContent()\n\n" +
                        "def categoryContent(spider_instance, tid, pg, filter_val, extend_json):\n" +
                        "    import json  # 将json导入提前到函数开始\n" +
                        "    print(f'DEBUG: app.categoryContent called with tid={tid}, extend_json={extend_json}')\n" +
                        "    \n" +
                        "    try:\n" +
                        "        # 将JSON字符串解析为Python字典\n" +
                        "        extend_dict = json.loads(extend_json) if extend_json and extend_json.strip() else {}\n" +
                        "        print(f'DEBUG: Parsed extend_dict: {extend_dict} (type: {type(extend_dict)})')\n" +
                        "    except Exception as json_e:\n" +
                        "        print(f'DEBUG: JSON parse error: {json_e}, using empty dict')\n" +
                        "        extend_dict = {}\n" +
                        "    \n" +
                        "    # 先调用原始方法获取结果\n" +
                        "    try:\n" +
                        "        result = spider_instance.categoryContent(tid, pg, filter_val, extend_dict)\n" +
                        "        print(f'DEBUG: Got result, length: {len(str(result)) if result else 0}')\n" +
                        "        \n" +
                        "        # 检查结果是否包含有效数据\n" +
                        "        if result:\n" +
                        "            try:\n" +
                        "                result_data = json.loads(result) if isinstance(result, str) else result\n" +
                        "                result_list = result_data.get('list', []) if isinstance(result_data, dict) else []\n" +
                        "                \n" +
                        "                # 如果有有效数据，直接返回\n" +
                        "                if result_list and len(result_list) > 0:\n" +
                        "                    print(f'DEBUG: Found valid data with {len(result_list)} items')\n" +
                        "                    return result\n" +
                        "                    \n" +
                        "                print('DEBUG: No valid list data found, trying default categories')\n" +
                        "                \n" +
                        "            except Exception as parse_e:\n" +
                        "                print(f'DEBUG: Error parsing result: {parse_e}, trying default categories anyway')\n" +
                        "        \n" +
                        "        # 已选筛选或翻页时，空页就是答案，不换默认分类\n" +
                        "        if extend_dict or str(pg) != '1':\n" +
                        "            return result\n" +
                        "        \n" +
                        "        # 如果没有有效数据，尝试默认分类参数\n" +
                        "        print('DEBUG: Trying various default category parameters')\n" +
                        "        default_categories = [\n" +
                        "            {'cate': '1'},     # 第一个分类\n" +
                        "            {'cate': '2'},     # 第二个分类\n" +
                        "            {'cate': '0'},     # 全部分类\n" +
                        "            {'class': '全部'},  # 常见的全部\n" +
                        "            {'class': '网游'},  # 网游分类\n" +
                        "            {'class': '单机'},  # 单机分类\n" +
                        "            {'type': '全部'},   # 类型全部\n" +
                        "            {'type': '1'},     # 类型1\n" +
                        "            {'category': '全部'}, # 分类全部\n" +
                        "            {'分类': '全部'},     # 中文分类\n" +
                        "            {'filter': '全部'}   # 过滤全部\n" +
                        "        ]\n" +
                        "        \n" +
                        "        for default_cat in default_categories:\n" +
                        "            try:\n" +
                        "                print(f'DEBUG: Trying default category: {default_cat}')\n" +
                        "                default_result = spider_instance.categoryContent(tid, pg, filter_val, default_cat)\n" +
                        "                \n" +
                        "                if default_result:\n" +
                        "                    try:\n" +
                        "                        default_data = json.loads(default_result) if isinstance(default_result, str) else default_result\n" +
                        "                        default_list = default_data.get('list', []) if isinstance(default_data, dict) else []\n" +
                        "                        \n" +
                        "                        if default_list and len(default_list) > 0:\n" +
                        "                            print(f'DEBUG: SUCCESS! Found {len(default_list)} items with category: {default_cat}')\n" +
                        "                            return default_result\n" +
                        "                            \n" +
                        "                    except Exception as parse_err:\n" +
                        "                        print(f'DEBUG: Parse error for category {default_cat}: {parse_err}')\n" +
                        "                        # 即使解析失败，如果有数据就返回\n" +
                        "                        if default_result and str(default_result).strip() not in ['{}', 'None', '']:\n" +
                        "                            print(f'DEBUG: Returning unparsed result for {default_cat}')\n" +
                        "                            return default_result\n" +
                        "                            \n" +
                        "            except Exception as cat_e:\n" +
                        "                print(f'DEBUG: Error trying category {default_cat}: {cat_e}')\n" +
                        "                continue\n" +
                        "        \n" +
                        "        # 如果所有默认分类都失败，返回原始结果\n" +
                        "        print('DEBUG: All default categories failed, returning original result')\n" +
                        "        return result\n" +
                        "        \n" +
                        "    except Exception as main_e:\n" +
                        "        print(f'DEBUG: Main error in categoryContent: {main_e}')\n" +
                        "        # 最后的回退：直接用空字典调用\n" +
                        "        try:\n" +
                        "            return spider_instance.categoryContent(tid, pg, filter_val, {})\n" +
                        "        except:\n" +
                        "            return '{}'\n\n" +
                        "def detailContent(spider_instance, ids_json):\n" +
                        "    print(f'DEBUG: app.detailContent called with ids_json={ids_json}')\n" +
                        "    try:\n" +
                        "        # 将JSON字符串解析为Python列表\n" +
                        "        ids_list = json.loads(ids_json) if ids_json and ids_json.strip() else []\n" +
                        "        print(f'DEBUG: Parsed ids_list: {ids_list} (type: {type(ids_list)})')\n" +
                        "        return spider_instance.detailContent(ids_list)\n" +
                        "    except Exception as e:\n" +
                        "        print(f'DEBUG: JSON parse error in detailContent: {e}, using empty list')\n" +
                        "        return spider_instance.detailContent([])\n\n" +
                        "def playerContent(spider_instance, flag, id, vip_flags_json):\n" +
                        "    print(f'DEBUG: app.playerContent called with vip_flags_json={vip_flags_json}')\n" +
                        "    try:\n" +
                        "        # 将JSON字符串解析为Python列表\n" +
                        "        vip_flags_list = json.loads(vip_flags_json) if vip_flags_json and vip_flags_json.strip() else []\n" +
                        "        print(f'DEBUG: Parsed vip_flags_list: {vip_flags_list} (type: {type(vip_flags_list)})')\n" +
                        "        return spider_instance.playerContent(flag, id, vip_flags_list)\n" +
                        "    except Exception as e:\n" +
                        "        print(f'DEBUG: JSON parse error in playerContent: {e}, using empty list')\n" +
                        "        return spider_instance.playerContent(flag, id, [])\n\n" +
                        "def searchContent(spider_instance, key, quick, pg=None):\n" +
                        "    print(f'DEBUG: app.searchContent called with key={key}, quick={quick}, pg={pg}')\n" +
                        "    if pg is not None:\n" +
                        "        return spider_instance.searchContent(key, quick, pg)\n" +
                        "    else:\n" +
                        "        return spider_instance.searchContent(key, quick)\n\n" +
                        "def localProxy(spider_instance, params_json):\n" +
                        "    print(f'DEBUG: app.localProxy called with params_json={params_json}')\n" +
                        "    try:\n" +
                        "        # 将JSON字符串解析为Python字典\n" +
                        "        params_dict = json.loads(params_json) if params_json and params_json.strip() else {}\n" +
                        "        print(f'DEBUG: Parsed params_dict: {params_dict} (type: {type(params_dict)})')\n" +
                        "        return spider_instance.localProxy(params_dict)\n" +
                        "    except Exception as e:\n" +
                        "        print(f'DEBUG: JSON parse error in localProxy: {e}, using empty dict')\n" +
                        "        return spider_instance.localProxy({})\n\n" +
                        "def destroy(spider_instance):\n" +
                        "    print('DEBUG: app.destroy called')\n" +
                        "    if hasattr(spider_instance, 'destroy'):\n" +
                        "        return spider_instance.destroy()\n\n" +
                        "# 将方法绑定到app模块\n" +
                        "app_module.homeContent = homeContent\n" +
                        "app_module.homeVideoContent = homeVideoContent\n" +
                        "app_module.categoryContent = categoryContent\n" +
                        "app_module.detailContent = detailContent\n" +
                        "app_module.playerContent = playerContent\n" +
                        "app_module.searchContent = searchContent\n" +
                        "app_module.localProxy = localProxy\n" +
                        "app_module.destroy = destroy\n\n" +
                        "# 注册app模块\n" +
                        "sys.modules['app'] = app_module\n" +
                        "globals()['app'] = app_module\n" +
                        "print('DEBUG: App module created and registered successfully')\n";
                    
                    // exec runs the helper code, which stores the module in sys.modules['app'].
                    // That entry is what lets python.getModule("app") return it on the next line;
                    // if exec throws, appModule keeps its previous value, normally null.
                    builtins.callAttr("exec", appModuleCode, main.get("__dict__"));
                    
                    // 获取app模块引用
                    appModule = python.getModule("app");
                    Log.d("PythonSpiderCompatible", "App module created successfully");
                    
                    // 现在加载spider
                    loadSpider();
                    
                } catch (Exception e) {
                    // The script is still loaded on this path, but appModule stays null, so each
                    // method uses its direct json.loads route instead of the helpers.
                    Log.e("PythonSpiderCompatible", "Error creating app module, falling back to direct execution", e);
                    // 回退方案：直接加载spider
                    loadSpider();
                }
                
            } catch (Exception e) {
                // Catches anything thrown outside the inner blocks, including from loadSpider on
                // the success path; the instance is then left with whatever fields were set before
                // the failure.
                Log.e("PythonSpiderCompatible", "Error initializing PythonSpiderCompatible", e);
            }
        }
    
    /**
     * Any download failure becomes an empty string, which loadSpider treats the same as a script
     * with no content.
     */
    public final String downloadCode(String url) {
        try {
            return Downloader.download(url);
        } catch (Exception e) {
            Log.e("PythonSpiderCompatible", "Failed to download Python code", e);
            return "";
        }
    }
    
    /**
     * Requires python to be set; it is only called from initPython after Python.getInstance has
     * succeeded.
     */
    public final void loadSpider() {
        String code = downloadCode(api);
        // With no code, spiderInstance stays null and every Spider method returns its default
        // value.
        if (TextUtils.isEmpty(code)) {
            Log.e("PythonSpiderCompatible", "Python code is empty");
            return; 
        }
        
        Log.d("PythonSpiderCompatible", "Executing Python code, length: " + code.length());
        try {
            // 每个爬虫一个新的模块命名空间，别的爬虫的全局变量和Spider类不会覆盖它
            PyObject module = python.getModule("types").callAttr("ModuleType", "spider");
            // The stub base code runs first in the spider's own module dict and registers 'base'
            // and 'base.spider' in the process-wide sys.modules. Imports of base.spider made by
            // the script therefore resolve to BaseSpider, with a no-op init and fetch/post
            // wrapping requests.get and requests.post. Each load replaces those sys.modules
            // entries, but the names the script binds stay in its own namespace.
            PyObject builtins = python.getBuiltins();
            
            // 预设基础模块来替代base.spider
            String baseModuleCode = 
                "import sys\n" +
                "import json\n" +
                "import requests\n" +
                "import hashlib\n" +
                "import base64\n" +
                "import types\n" +
                "from base64 import b64encode, b64decode\n" +
                "# 设置基础路径\n" +
                "if '.' not in sys.path:\n" +
                "    sys.path.insert(0, '.')\n" +
                "\n" +
                "# 创建必要的base模块\n" +
                "base_module = types.ModuleType('base')\n" +
                "base_module.spider = types.ModuleType('base.spider')\n" +
                "\n" +
                "# 创建极简的Spider基类\n" +
                "class BaseSpider:\n" +
                "    def __init__(self):\n" +
                "        pass\n" +
                "    def init(self, extend=''):\n" +
                "        pass\n" +
                "    def fetch(self, url, **kwargs):\n" +
                        "        import requests\n" +
                        "        return requests.get(url, **kwargs)\n" +
                        "    def post(self, url, **kwargs):\n" +
                        "        import requests\n" +
                        "        return requests.post(url, **kwargs)\n" +
                        "\n" +
                        "# 设置base模块\n" +
                        "base_module.spider.Spider = BaseSpider\n" +
                        "sys.modules['base'] = base_module\n" +
                        "sys.modules['base.spider'] = base_module.spider\n";
            
            // 在爬虫模块的命名空间中执行基础模块代码
            builtins.callAttr("exec", baseModuleCode, module.get("__dict__"));
            
            // 在同一命名空间中执行spider代码
            builtins.callAttr("exec", code, module.get("__dict__"));
            // At this point the script's top-level code has run in the per-instance namespace, so
            // any class it named Spider has replaced the imported base name there.
            Log.d("PythonSpiderCompatible", "Python code executed successfully");
            
            // 在同一命名空间中查找Spider类
            PyObject spiderClass = module.get("Spider");
            // module.get returns null when the namespace has no attribute called Spider; in that
            // case no instance is made and all calls return defaults.
            if (spiderClass != null) {
                Log.d("PythonSpiderCompatible", "Found Spider class");
                // The class is called with no arguments, so the script's constructor must accept
                // none; if it throws, the outer catch logs it and spiderInstance keeps its prior
                // value.
                spiderInstance = spiderClass.call();
                if (spiderInstance != null) {
                    Log.d("PythonSpiderCompatible", "Spider instance created");
                    // Both branches pass a string, so a null or empty extend reaches the script's
                    // init as "" rather than None.
                    if (!TextUtils.isEmpty(extend)) {
                        spiderInstance.callAttr("init", extend);
                    } else {
                        spiderInstance.callAttr("init", "");
                    }
                    Log.d("PythonSpiderCompatible", "Spider initialized successfully");
                }
            } else {
                Log.e("PythonSpiderCompatible", "Spider class not found");
            }
        } catch (Exception e) {
            Log.e("PythonSpiderCompatible", "Error executing Python code", e);
        }
    }
    
    /**
     * Intentionally does nothing, because construction has already started Python and loaded the
     * script.
     */
    @Override
    public void init(Context context) {
        // 初始化已在构造函数中完成
    }
    
    /**
     * Only replaces the stored field; the spider's Python init has already run with the
     * constructor's extend value, and nothing here calls it again.
     */
    @Override
    public void init(Context context, String extend) {
        this.extend = extend;
        init(context);
    }
    
    /**
     * The shared three-route pattern: app helper, direct call, then "{}". A Python None return
     * comes back from callAttr as null and is turned into "{}". Any other value is converted with
     * toString, which gives Python's str() of the object.
     */
    @Override
    public String homeContent(boolean filter) {
        Log.d("PythonSpiderCompatible", "homeContent called - filter: " + filter);
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法
                PyObject result = appModule.callAttr("homeContent", spiderInstance, filter);
                String resultStr = result != null ? result.toString() : "{}";
                Log.d("PythonSpiderCompatible", "homeContent result length: " + resultStr.length());
                return resultStr;
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in homeContent", e);
                return "{}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                PyObject result = spiderInstance.callAttr("homeContent", filter);
                String resultStr = result != null ? result.toString() : "{}";
                Log.d("PythonSpiderCompatible", "homeContent result length: " + resultStr.length());
                return resultStr;
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in homeContent fallback", e);
                return "{}";
            }
        }
        
        // Reached only when no spider instance exists, for example after a failed load or after
        // destroy.
        return "{}";
    }
    
    /**
     * Same routing as homeContent, without logging the result length.
     */
    @Override
    public String homeVideoContent() {
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法
                PyObject result = appModule.callAttr("homeVideoContent", spiderInstance);
                return result != null ? result.toString() : "{}";
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in homeVideoContent", e);
                return "{}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                PyObject result = spiderInstance.callAttr("homeVideoContent");
                return result != null ? result.toString() : "{}";
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in homeVideoContent fallback", e);
                return "{}";
            }
        }
        
        return "{}";
    }
    
    /**
     * extend goes to JSON through Gson. For example, {"cate":"2"} reaches the helper as the text
     * {"cate":"2"} and then the script as a dict. A null map serializes to the JSON text null,
     * which json.loads turns into None.
     */
    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        Log.d("PythonSpiderCompatible", "categoryContent - tid: " + tid + ", pg: " + pg);
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法，将extend参数作为JSON字符串传递
                String extendJson = gson.toJson(extend);
                // filter crosses as a Python bool; tid and pg stay strings, which the helper's
                // str(pg) != '1' check relies on.
                PyObject result = appModule.callAttr("categoryContent", spiderInstance, tid, pg, filter, extendJson);
                String resultStr = result != null ? result.toString() : "{}";
                Log.d("PythonSpiderCompatible", "categoryContent result length: " + resultStr.length());
                return resultStr;
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in categoryContent", e);
                return "{}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                // 将extend参数转成Python字典传递
                String extendJson = gson.toJson(extend);
                Log.d("PythonSpiderCompatible", "Using JSON string for categoryContent - extend: " + extendJson);
                // Without the helper there is no fallback-category search: the map is converted
                // with the json module and passed once, and whatever the script returns is the
                // answer.
                PyObject result = spiderInstance.callAttr("categoryContent", tid, pg, filter, python.getModule("json").callAttr("loads", extendJson));
                String resultStr = result != null ? result.toString() : "{}";
                Log.d("PythonSpiderCompatible", "categoryContent result length: " + resultStr.length());
                return resultStr;
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in categoryContent fallback", e);
                return "{}";
            }
        }
        
        return "{}";
    }
    
    /**
     * ids go to JSON as an array, so a list like ["10","11"] reaches the script as a Python list
     * of the same strings on either route.
     */
    @Override
    public String detailContent(List<String> ids) {
        Log.d("PythonSpiderCompatible", "detailContent called - ids: " + ids);
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法，将ids作为JSON字符串传递
                String idsJson = gson.toJson(ids);
                PyObject result = appModule.callAttr("detailContent", spiderInstance, idsJson);
                String resultStr = result != null ? result.toString() : "{}";
                Log.d("PythonSpiderCompatible", "detailContent result length: " + resultStr.length());
                return resultStr;
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in detailContent", e);
                return "{}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                // 将ids转成Python列表传递
                String idsJson = gson.toJson(ids);
                Log.d("PythonSpiderCompatible", "Using JSON string for detailContent - ids: " + idsJson);
                // json.loads on the Gson array produces the Python list directly; a null ids list
                // would become the JSON text null and reach the script as None.
                PyObject result = spiderInstance.callAttr("detailContent", python.getModule("json").callAttr("loads", idsJson));
                String resultStr = result != null ? result.toString() : "{}";
                Log.d("PythonSpiderCompatible", "detailContent result length: " + resultStr.length());
                return resultStr;
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in detailContent fallback", e);
                return "{}";
            }
        }
        
        return "{}";
    }
    
    /**
     * The two-argument helper call leaves pg as None, so the helper invokes the script's
     * two-argument searchContent.
     */
    @Override
    public String searchContent(String key, boolean quick) {
        Log.d("PythonSpiderCompatible", "searchContent - key: " + key);
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法
                PyObject result = appModule.callAttr("searchContent", spiderInstance, key, quick);
                return result != null ? result.toString() : "{}";
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in searchContent", e);
                return "{}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                PyObject result = spiderInstance.callAttr("searchContent", key, quick);
                return result != null ? result.toString() : "{}";
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in searchContent fallback", e);
                return "{}";
            }
        }
        
        return "{}";
    }
    
    /**
     * A non-null pg makes the helper call the script's three-argument searchContent; a null pg
     * arrives as None and falls back to the two-argument form.
     */
    @Override
    public String searchContent(String key, boolean quick, String pg) {
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法
                PyObject result = appModule.callAttr("searchContent", spiderInstance, key, quick, pg);
                return result != null ? result.toString() : "{}";
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in searchContent with pg", e);
                return "{}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                // The direct route always passes three arguments, so the script's searchContent
                // must accept pg here.
                PyObject result = spiderInstance.callAttr("searchContent", key, quick, pg);
                return result != null ? result.toString() : "{}";
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in searchContent with pg fallback", e);
                return "{}";
            }
        }
        
        return "{}";
    }
    
    /**
     * Every route ends in a usable player response. If the script returns an empty string, "{}" or
     * "None", or throws, the method builds a direct-play JSON instead. For example, id "ep1" gives
     * {"parse":0,"url":"ep1","header":{"User-Agent":"Mozilla/5.0"}}. gson.toJson quotes and
     * escapes id so it is a valid JSON string.
     */
    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        Log.d("PythonSpiderCompatible", "playerContent - flag: " + flag + ", id: " + id);
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法，将vipFlags作为JSON字符串传递
                String vipFlagsJson = gson.toJson(vipFlags);
                PyObject result = appModule.callAttr("playerContent", spiderInstance, flag, id, vipFlagsJson);
                // A None return arrives as null and becomes "", so the empty check below catches
                // it; the "None" check covers a script that returns that text.
                String resultStr = result != null ? result.toString() : "";
                
                // 记录原始响应数据
                Log.d("PythonSpiderCompatible", "playerContent result: " + resultStr);
                
                // 检查返回值是否有效
                if (!resultStr.isEmpty() && !"{}".equals(resultStr.trim()) && !"None".equals(resultStr)) {
                    return resultStr;
                } else {
                    // 返回符合规范的响应
                    return "{\"parse\":0,\"url\":" + gson.toJson(id) + ",\"header\":{\"User-Agent\":\"Mozilla/5.0\"}}";
                }
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in playerContent", e);
                // 返回符合规范的响应
                return "{\"parse\":0,\"url\":" + gson.toJson(id) + ",\"header\":{\"User-Agent\":\"Mozilla/5.0\"}}";
            }
        }
        
        // 回退到直接调用spider
        if (spiderInstance != null) {
            try {
                // 将vipFlags转成Python列表传递
                String vipFlagsJson = gson.toJson(vipFlags);
                Log.d("PythonSpiderCompatible", "Using JSON string for playerContent - vipFlags: " + vipFlagsJson);
                // vipFlags is sent as a JSON array and decoded with json.loads, matching the list
                // the helper would build.
                PyObject result = spiderInstance.callAttr("playerContent", flag, id, python.getModule("json").callAttr("loads", vipFlagsJson));
                String resultStr = result != null ? result.toString() : "";
                
                // 记录原始响应数据
                Log.d("PythonSpiderCompatible", "playerContent result: " + resultStr);
                
                // 检查返回值是否有效
                if (!resultStr.isEmpty() && !"{}".equals(resultStr.trim()) && !"None".equals(resultStr)) {
                    return resultStr;
                } else {
                    // 返回符合规范的响应
                    return "{\"parse\":0,\"url\":" + gson.toJson(id) + ",\"header\":{\"User-Agent\":\"Mozilla/5.0\"}}";
                }
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in playerContent fallback", e);
                // 返回符合规范的响应
                return "{\"parse\":0,\"url\":" + gson.toJson(id) + ",\"header\":{\"User-Agent\":\"Mozilla/5.0\"}}";
            }
        }
        
        // 返回符合规范的响应
        return "{\"parse\":0,\"url\":" + gson.toJson(id) + ",\"header\":{\"User-Agent\":\"Mozilla/5.0\"}}";
    }

    /**
     * The Java name proxyLocal maps to the Python method localProxy. The result goes through
     * toJavaArray, so the script must return a sequence. Unlike the other methods, a failure on
     * the helper route does not retry the direct route; it falls straight to the empty array.
     */
    @Override
    public Object[] proxyLocal(Map<String, String> params) {
        if (appModule != null && spiderInstance != null) {
            try {
                // 使用app模块调用方法，将params作为JSON字符串传递
                String paramsJson = gson.toJson(params);
                return toJavaArray(appModule.callAttr("localProxy", spiderInstance, paramsJson));
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in proxyLocal", e);
            }
        } else if (spiderInstance != null) {
            try {
                // 将params转成Python字典传递
                String paramsJson = gson.toJson(params);
                Log.d("PythonSpiderCompatible", "Using JSON string for proxyLocal - params: " + paramsJson);
                // params becomes a Python dict through json.loads before the call, the same shape
                // the localProxy helper builds.
                return toJavaArray(spiderInstance.callAttr("localProxy", python.getModule("json").callAttr("loads", paramsJson)));
            } catch (Exception e) {
                Log.e("PythonSpiderCompatible", "Error in proxyLocal fallback", e);
            }
        }
        // An empty array signals that no proxy response was produced, whether because of an error
        // or because no spider exists.
        return new Object[0];
    }
    
    /**
     * The helper calls the script's destroy only if it defines one, while the direct route calls
     * it unconditionally and logs any AttributeError as a warning. Both references are cleared
     * afterwards in either case, so later calls return defaults; the shared interpreter stays
     * running.
     */
    @Override
    public void destroy() {
        try {
            // 调用Python端的destroy方法，确保资源被释放
            if (appModule != null && spiderInstance != null) {
                appModule.callAttr("destroy", spiderInstance);
            } else if (spiderInstance != null) {
                spiderInstance.callAttr("destroy");
            }
        } catch (Exception e) {
            Log.w("PythonSpiderCompatible", "Error calling destroy", e);
        }
        
        // 清空引用
        spiderInstance = null;
        appModule = null;
    }
    
    /**
     * 将PyObject转换为Java Object数组
     */
    public final Object[] toJavaArray(PyObject pyObject) {
        // asList succeeds only for Python sequences; any other object throws, and the catch turns
        // that into an empty array.
        try {
            if (pyObject == null || pyObject.asList() == null) {
                return new Object[0];
            }
            List<PyObject> pyList = pyObject.asList();
            Object[] javaArray = new Object[pyList.size()];
            for (int i = 0; i < pyList.size(); i++) {
                // Each element is converted with Chaquopy's default mapping for Object, so the
                // caller receives Java values rather than PyObjects.
                javaArray[i] = pyList.get(i).toJava(Object.class);
            }
            return javaArray;
        } catch (Exception e) {
            Log.e("PythonSpiderCompatible", "Error converting PyObject to array", e);
            return new Object[0];
        }
    }
}
