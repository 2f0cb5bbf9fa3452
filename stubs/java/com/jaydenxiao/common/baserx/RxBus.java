// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** Event bus keyed by tag; every live subscriber of a tag gets each post, nothing is replayed. */
public class RxBus {
    private static final RxBus instance = new RxBus();
    private final Map<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
