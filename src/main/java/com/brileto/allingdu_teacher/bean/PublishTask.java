/*
 * Models a publish response: a code and message with Data describing a book. Data holds author,
 * cover, description, gradeDsid, id, introduction, isbn, name, newWordNumber, pageCount and
 * publisher, plus a release type and start and end dates. pageCount and newWordNumber are strings,
 * while id and releaseType are ints.
 */
package com.brileto.allingdu_teacher.bean;

public class PublishTask {

    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "PublishTask{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data {

        public String author;
        public String coverUrl;
        public String description;
        public String gradeDsid;
        public int id;
        public String introduction;
        public String isbn;
        public String name;
        public String newWordNumber;
        public String pageCount;
        public String publisher;
        public int releaseType;
        public String startDate;
        public String endDate;

        @Override
        public String toString() {
            // Prints releaseType last and in quotes, e.g. releaseType='2', although it is declared
            // before the dates.
            return "Data{" +
                    "author='" + author + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", description='" + description + '\'' +
                    ", gradeDsid='" + gradeDsid + '\'' +
                    ", id=" + id +
                    ", introduction='" + introduction + '\'' +
                    ", isbn='" + isbn + '\'' +
                    ", name='" + name + '\'' +
                    ", newWordNumber='" + newWordNumber + '\'' +
                    ", pageCount='" + pageCount + '\'' +
                    ", publisher='" + publisher + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", releaseType='" + releaseType + '\'' +
                    '}';
        }
    }
}
